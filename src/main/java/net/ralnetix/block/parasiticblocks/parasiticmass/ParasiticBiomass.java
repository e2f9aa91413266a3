/*
 * Biomass block that, about ten seconds after being placed, may sprout a cluster of parasitic egg
 * blocks above itself.
 */
package net.ralnetix.block.parasiticblocks.parasiticmass;

import net.ralnetix.block.BlockRegistration;
import net.ralnetix.block.blockclass.ParasiticBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ParasiticBiomass extends ParasiticBlocks{

    public ParasiticBiomass(Properties properties) {
        super(properties);
    }

    /**
     * Rolls the spread outcome: a float below 0.025 gives "EGG", a 2.5% chance, and anything else
     * gives "NONE".
     */
    private static String getRandomType(final RandomSource random) {
        if (random.nextFloat() < 0.025F) {
            return "EGG";
        }
        return "NONE";
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.isClientSide()) {
            // Only the server queues the tick, 200 game ticks later; tick does not queue another,
            // so each placement gets a single roll.
            level.scheduleTick(pos, this, 200);
        }
        super.onPlace(state, level, pos, oldState, isMoving);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos blockAbove = pos.above();
        // Nothing sprouts unless the cell directly above is air.
        if (level.isEmptyBlock(blockAbove)) {
            String type = getRandomType(random);

            if(type.equals("EGG")){
                // Fills the cell above and the five cells touching it other than this block (one
                // higher, east, west, north and south), replacing whatever stands there; flag 3
                // updates neighbours and sends the change to clients.
                level.setBlock(blockAbove, BlockRegistration.PARASITIC_EGGS.get().defaultBlockState(), 3);
                level.setBlock(blockAbove.above(), BlockRegistration.PARASITIC_EGGS.get().defaultBlockState(), 3);
                level.setBlock(blockAbove.east(), BlockRegistration.PARASITIC_EGGS.get().defaultBlockState(), 3);
                level.setBlock(blockAbove.west(), BlockRegistration.PARASITIC_EGGS.get().defaultBlockState(), 3);
                level.setBlock(blockAbove.north(), BlockRegistration.PARASITIC_EGGS.get().defaultBlockState(), 3);
                level.setBlock(blockAbove.south(), BlockRegistration.PARASITIC_EGGS.get().defaultBlockState(), 3);
            }
        }
        super.tick(state, level, pos, random);
    }
}
