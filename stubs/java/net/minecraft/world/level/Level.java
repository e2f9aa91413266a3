// Stand-in for Minecraft.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final RandomSource random = RandomSource.create();
    private final Long2ObjectOpenHashMap<BlockState> blocks = new Long2ObjectOpenHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();

    public boolean isClientSide() {
        // Fixed to true, so this stub always acts as a client level, unlike Minecraft, where
        // server levels return false.
        return true;
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos.asLong());
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        blocks.put(pos.asLong(), state);
        state.onPlace(this, pos.immutable(), old, false);
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /**
     * Does nothing here; Minecraft queues the block tick for after the delay.
     */
    public void scheduleTick(BlockPos pos, Block block, int delay) {
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        entity.onAddedToLevel();
        return true;
    }

    public List<Entity> getAllEntities() {
        return entities;
    }

    public Entity getEntity(UUID uuid) {
        for (Entity entity : entities) {
            if (entity.getUUID().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }
}
