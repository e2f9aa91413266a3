// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(Properties properties) {
        super(properties);
        this.type = properties.spawnEggType;
    }

    public Entity useOn(Level level, BlockPos clicked, ItemStack stack) {
        Entity entity = type.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        BlockPos pos = clicked.above();
        // Always spawns above the clicked block; Minecraft's spawn egg offsets from the clicked
        // face instead.
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(entity);
        stack.shrink(1);
        return entity;
    }
}
