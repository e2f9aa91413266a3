// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public abstract class BlockBehaviour {
    final boolean air;
    final boolean fullBlock;

    protected BlockBehaviour(Properties properties) {
        this.air = properties.air;
        this.fullBlock = properties.fullBlock;
    }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public static class Properties {
        boolean air;
        boolean fullBlock = true;

        public static Properties of() {
            return new Properties();
        }

        public Properties air() {
            air = true;
            fullBlock = false;
            return this;
        }

        public Properties noCollision() {
            fullBlock = false;
            return this;
        }
    }
}
