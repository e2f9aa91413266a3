package net.ralnetix.infestion;

import static org.junit.jupiter.api.Assertions.*;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.ralnetix.block.BlockRegistration;
import net.ralnetix.entity.EntityRegistration;
import net.ralnetix.entity.broodsac.BroodSacEntity;
import org.junit.jupiter.api.Test;
import standin.StandInLoader;

class FrontierInfestionTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    private final ServerLevel level = new ServerLevel();
    private final LongArrayList frontier = new LongArrayList();
    private final LongOpenHashSet frontierSet = new LongOpenHashSet();
    private final LongOpenHashSet visited = new LongOpenHashSet();

    private BroodSacEntity broodSac() {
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
        assertEquals(Set.of(ORIGIN.south(), ORIGIN.below()), frontierFrom(ORIGIN));
    }

    @Test
    void aSealedBlockJoinsOnlyWhenANeighbourIsExposed() {
        fill(2, Blocks.STONE);
        level.setBlock(ORIGIN, BlockRegistration.PARASITIC_BIOMASS.get().defaultBlockState(), 3);
        assertEquals(6, frontierFrom(ORIGIN).size());

        frontier.clear();
        frontierSet.clear();
        visited.clear();
        fill(3, Blocks.STONE);
        level.setBlock(ORIGIN, BlockRegistration.PARASITIC_BIOMASS.get().defaultBlockState(), 3);
        assertEquals(Set.of(), frontierFrom(ORIGIN));
    }

    @Test
    void rebuildInfectsTheStartAndScansFromIt() {
        BroodSacEntity broodSac = broodSac();
        level.setBlock(ORIGIN, Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(ORIGIN.east(), Blocks.STONE.defaultBlockState(), 3);
        frontier.add(new BlockPos(9, 9, 9).asLong());
        FrontierInfestion.rebuildNetwork(level, ORIGIN, frontier, frontierSet, visited, broodSac, RandomSource.create(1));
        assertTrue(level.getBlockState(ORIGIN).is(BlockRegistration.PARASITIC_BIOMASS.get()));
        assertEquals(1, broodSac.getInfectedCount());
        assertEquals(Set.of(ORIGIN.east()), frontier.longStream().mapToObj(BlockPos::of).collect(Collectors.toSet()));
    }
}
