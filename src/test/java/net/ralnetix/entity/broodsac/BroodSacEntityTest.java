/*
 * Tests the brood sac's shooting and biomass spreading in a ticking server world, and
 * FrontierInfestion's frontier scan on a bare level. The server tests seed the level random to
 * decide the sac's 0.5 roll on its first tick. They then count parasites across the level and
 * biomass on an 11 by 11 floor. The frontier tests share per-instance fields: a level, the
 * frontier list, its matching set and a visited set. These are passed to addStart or
 * rebuildNetwork, which fill them, and one test clears all three before it scans again.
 */
package net.ralnetix.entity.broodsac;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.stream.Collectors;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.ralnetix.TestWorld;
import net.ralnetix.block.BlockRegistration;
import net.ralnetix.entity.EntityRegistration;
import net.ralnetix.entity.parasite.ParasiteEntity;
import net.ralnetix.infestion.FrontierInfestion;
import org.junit.jupiter.api.Test;
import standin.StandInLoader;

class BroodSacEntityTest {
    private static BroodSacEntity broodSac(MinecraftServer server) {
        // The sac sits at (0.5, 1, 0.5), centred on top of the origin block.
        return TestWorld.add(server, EntityRegistration.BROODSAC.get().create(server.overworld(), EntitySpawnReason.MOB_SUMMONED), 0.5, 1, 0.5);
    }

    private static long parasites(ServerLevel level) {
        return level.getAllEntities().stream().filter(entity -> entity instanceof ParasiteEntity).count();
    }

    private static int biomass(ServerLevel level) {
        int count = 0;
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                count += level.getBlockState(new BlockPos(x, 0, z)).is(BlockRegistration.PARASITIC_BIOMASS.get()) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    void aShotStartsOnAWinningRollSpawnsParasitesAtTick43AndEndsAt80() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        // The seed makes the first nextFloat() fall below 0.5, so the sac starts shooting on its
        // first tick.
        level.random.setSeed(TestWorld.seed(0.5F, true));
        BroodSacEntity broodSac = broodSac(server);
        TestWorld.tick(server, 1);
        assertTrue(broodSac.isShooting());
        // That makes 43 ticks with the sac shooting and still no parasite in the level.
        TestWorld.tick(server, 42);
        assertEquals(0, parasites(level));
        // The 43rd shot tick queues 1 to 3 parasites; the server spawns one a tick, beside the sac.
        TestWorld.tick(server, 1);
        assertEquals(1, parasites(level));
        // The sac was added first and so sits at index 0 of getAllEntities(); the first parasite
        // is the next entity.
        ParasiteEntity first = (ParasiteEntity) level.getAllEntities().get(1);
        assertEquals(broodSac.getX(), first.getX());
        // Eighty ticks have now run in all (1 + 42 + 1 + 36), and the sac is still shooting. The
        // next tick ends the shot.
        TestWorld.tick(server, 36);
        // The number queued is random, so only the range 1 to 3 is checked.
        assertTrue(parasites(level) >= 1 && parasites(level) <= 3);
        assertTrue(broodSac.isShooting());
        TestWorld.tick(server, 1);
        assertFalse(broodSac.isShooting());
    }

    @Test
    void noShotOnALosingRoll() {
        MinecraftServer server = TestWorld.start();
        server.overworld().random.setSeed(TestWorld.seed(0.5F, false));
        BroodSacEntity broodSac = broodSac(server);
        // Across 399 ticks after a losing first roll, the sac never starts shooting.
        TestWorld.tick(server, 399);
        assertFalse(broodSac.isShooting());
    }

    @Test
    void spreadsBiomassOverTheGroundEveryTwentyTicksAndRebuildsItsNetwork() {
        MinecraftServer server = TestWorld.start();
        ServerLevel level = server.overworld();
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        level.setBlock(new BlockPos(0, 0, 0), BlockRegistration.PARASITIC_BIOMASS.get().defaultBlockState(), 3);
        level.setBlock(new BlockPos(1, 0, 0), BlockRegistration.PARASITIC_BIOMASS.get().defaultBlockState(), 3);
        BroodSacEntity broodSac = broodSac(server);
        // Adding the sac counts the two biomass blocks already on the floor as its network.
        assertEquals(2, broodSac.getInfectedCount());

        TestWorld.tick(server, 1);
        // The first tick grows one block, 2 to 3. The next growth comes 20 ticks later, on tick
        // 21, taking the count to 4.
        assertEquals(3, biomass(level));
        TestWorld.tick(server, 19);
        assertEquals(3, biomass(level));
        TestWorld.tick(server, 1);
        assertEquals(4, biomass(level));

        // At the limit nothing grows, until the rebuild at tick 2400 counts the network anew.
        broodSac.setInfectedCount(10_000);
        // 21 + 2380 = 2401 ticks have run, so the rebuild has happened. The count drops from
        // 10,000 back to the 4 biomass blocks actually on the floor.
        TestWorld.tick(server, 2380);
        assertEquals(4, biomass(level));
        assertEquals(4, broodSac.getInfectedCount());
        TestWorld.tick(server, 20);
        // With the count back under the limit, the next 20-tick step grows a fifth block.
        assertEquals(5, biomass(level));
    }

    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    /**
     * These fields are per instance, so each frontier test gets an empty level and empty
     * collections.
     */
    private final ServerLevel level = new ServerLevel();
    private final LongArrayList frontier = new LongArrayList();
    private final LongOpenHashSet frontierSet = new LongOpenHashSet();
    private final LongOpenHashSet visited = new LongOpenHashSet();

    private BroodSacEntity broodSac() {
        // The mod is loaded before the BROODSAC holder is read.
        StandInLoader.load();
        return EntityRegistration.BROODSAC.get().create(level, EntitySpawnReason.MOB_SUMMONED);
    }

    private void fill(int radius, Block block) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
                }
            }
        }
    }

    private Set<BlockPos> frontierFrom(BlockPos start) {
        FrontierInfestion.addStart(level, broodSac(), start, frontier, frontierSet, visited);
        // Positions are stored as packed longs and are unpacked to BlockPos so they can be
        // compared as a set.
        return frontier.longStream().mapToObj(BlockPos::of).collect(Collectors.toSet());
    }

    @Test
    void onlyExposedSolidBlocksAndDirtPathsJoinTheFrontier() {
        level.setBlock(ORIGIN, BlockRegistration.PARASITIC_BIOMASS.get().defaultBlockState(), 3);
        level.setBlock(ORIGIN.east(), Blocks.BEDROCK.defaultBlockState(), 3);
        level.setBlock(ORIGIN.west(), Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(ORIGIN.north(), Blocks.LAVA.defaultBlockState(), 3);
        level.setBlock(ORIGIN.south(), Blocks.DIRT_PATH.defaultBlockState(), 3);
        level.setBlock(ORIGIN.below(), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(ORIGIN.above(), BlockRegistration.PARASITIC_EGGS.get().defaultBlockState(), 3);
        // Bedrock, water, lava and the eggs are all left out. The dirt path joins, and so does the
        // stone below, which has air beside it.
        assertEquals(Set.of(ORIGIN.south(), ORIGIN.below()), frontierFrom(ORIGIN));
    }

    @Test
    void aSealedBlockJoinsOnlyWhenANeighbourIsExposed() {
        fill(2, Blocks.STONE);
        level.setBlock(ORIGIN, BlockRegistration.PARASITIC_BIOMASS.get().defaultBlockState(), 3);
        // In a radius-2 stone cube, each of the origin's six neighbours is sealed in stone. Each
        // one still joins, because the stone beyond it, at distance 2, touches the air outside the
        // cube.
        assertEquals(6, frontierFrom(ORIGIN).size());

        // All three collections are cleared, since addStart adds to what the previous scan left in
        // them.
        frontier.clear();
        frontierSet.clear();
        visited.clear();
        fill(3, Blocks.STONE);
        level.setBlock(ORIGIN, BlockRegistration.PARASITIC_BIOMASS.get().defaultBlockState(), 3);
        // In a radius-3 cube, the stone at distance 2 is sealed too, so none of the origin's
        // neighbours joins.
        assertEquals(Set.of(), frontierFrom(ORIGIN));
    }

    @Test
    void rebuildInfectsTheStartAndScansFromIt() {
        BroodSacEntity broodSac = broodSac();
        level.setBlock(ORIGIN, Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(ORIGIN.east(), Blocks.STONE.defaultBlockState(), 3);
        // A stale entry at (9, 9, 9) that the rebuild must discard.
        frontier.add(new BlockPos(9, 9, 9).asLong());
        // A fixed seed keeps the rebuild's random draws the same on every run.
        FrontierInfestion.rebuildNetwork(level, ORIGIN, frontier, frontierSet, visited, broodSac, RandomSource.create(1));
        assertTrue(level.getBlockState(ORIGIN).is(BlockRegistration.PARASITIC_BIOMASS.get()));
        assertEquals(1, broodSac.getInfectedCount());
        // Only the east stone remains. The stale entry is gone, and the origin, now biomass, is
        // not part of the frontier.
        assertEquals(Set.of(ORIGIN.east()), frontier.longStream().mapToObj(BlockPos::of).collect(Collectors.toSet()));
    }
}
