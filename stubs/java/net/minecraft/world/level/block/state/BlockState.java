// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean isAir() {
        return ((BlockBehaviour) block).air;
    }

    public boolean isCollisionShapeFullBlock(Level level, BlockPos pos) {
        // Reads the flag from Properties, while Minecraft tests the actual collision shape.
        return ((BlockBehaviour) block).fullBlock;
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        block.onPlace(this, level, pos, oldState, isMoving);
    }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
        block.tick(this, level, pos, random);
    }
}
