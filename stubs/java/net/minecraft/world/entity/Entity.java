// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    protected final SynchedEntityData entityData;
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public void tick() {
        tickCount++;
        setPos(x + deltaMovement.x(), y + deltaMovement.y(), z + deltaMovement.z());
        // Moving by the velocity and halving it here is this stub's own drag; Minecraft's
        // Entity.tick does not apply movement.
        deltaMovement = new Vec3(deltaMovement.x() * 0.5, deltaMovement.y() * 0.5, deltaMovement.z() * 0.5);
    }

    public void onAddedToLevel() {
    }

    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public double distanceToSqr(Entity other) {
        double dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public boolean isAlive() {
        // Always true here; Minecraft returns false once the entity is removed.
        return true;
    }

    public boolean isPushable() {
        return false;
    }

    /**
     * Pushes by 0.05 of the raw offset; Minecraft's push scales by distance and skips near-zero
     * offsets.
     */
    public void push(Entity other) {
        double dx = other.x - x, dz = other.z - z;
        if (isPushable()) {
            setDeltaMovement(deltaMovement.x() - dx * 0.05, deltaMovement.y(), deltaMovement.z() - dz * 0.05);
        }
        if (other.isPushable()) {
            other.setDeltaMovement(other.deltaMovement.x() + dx * 0.05, other.deltaMovement.y(), other.deltaMovement.z() + dz * 0.05);
        }
    }

    public PushReaction getPistonPushReaction() {
        return PushReaction.NORMAL;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> type.defaultValue());
    }

    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return getData(type.get());
    }

    public <T> void setData(AttachmentType<T> type, T value) {
        attachments.put(type, value);
    }
}
