/*
 * Tests egg growth from parasitic biomass placed at the origin. The level's random is seeded so
 * that its first nextFloat() falls below 0.025 or does not. After 200 ticks, the six spots above
 * and around the block over the biomass are checked for eggs. A winning roll must fill all six. A
 * losing roll, or a stone block sitting on the biomass, must leave all six empty.
 */
package net.ralnetix.block.parasiticblocks.parasiticmass;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.ralnetix.TestWorld;
import net.ralnetix.block.BlockRegistration;
import org.junit.jupiter.api.Test;

class ParasiticBiomassTest {
    private static final BlockPos POS = new BlockPos(0, 0, 0);

    /** Places biomass with the level's first roll seeded, runs 200 ticks, and tells whether each egg spot holds eggs. */
    private static boolean[] eggsAfterPlacing(boolean rollWins, boolean blockAbove) {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        if (blockAbove) {
            level.setBlock(POS.above(), Blocks.STONE.defaultBlockState(), 3);
        }
        // The seed is set after the optional stone is placed and just before the biomass, whose
        // roll it is meant to decide.
        level.random.setSeed(TestWorld.seed(0.025F, rollWins));
        level.setBlock(POS, BlockRegistration.PARASITIC_BIOMASS.get().defaultBlockState(), 3);
        // Ticking 199 and then 1 pins the roll to exactly the 200th tick: nothing may appear one
        // tick earlier.
        TestWorld.tick(server, 199);
        assertFalse(level.getBlockState(POS.above().east()).is(BlockRegistration.PARASITIC_EGGS.get()), "no roll before 200 ticks");
        TestWorld.tick(server, 1);
        BlockPos above = POS.above();
        // The spots are the block above, the one above that, and the four horizontal neighbours of
        // the block above. Their order matches the expected arrays.
        BlockPos[] spots = {above, above.above(), above.east(), above.west(), above.north(), above.south()};
        boolean[] eggs = new boolean[spots.length];
        for (int i = 0; i < spots.length; i++) {
            eggs[i] = level.getBlockState(spots[i]).is(BlockRegistration.PARASITIC_EGGS.get());
        }
        return eggs;
    }

    @Test
    void aWinningRollTwoHundredTicksAfterPlacingGrowsEggsAboveAndAround() {
        assertArrayEquals(new boolean[] {true, true, true, true, true, true}, eggsAfterPlacing(true, false));
    }

    @Test
    void noEggsOnALosingRollOrUnderABlock() {
        // A new boolean[6] is all false.
        assertArrayEquals(new boolean[6], eggsAfterPlacing(false, false));
        assertArrayEquals(new boolean[6], eggsAfterPlacing(true, true));
    }
}
