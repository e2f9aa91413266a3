/*
 * Grows parasitic biomass outward from a brood sac one block at a time. Candidate positions are
 * kept both in a list, for random picks, and in a set, for fast membership checks, while a visited
 * set keeps a position from being queued twice. addStart or rebuildNetwork seeds this frontier by
 * flood-filling the connected biomass, and then each tick call converts one random frontier block
 * and adds its valid neighbours. The entity's infected count and its set of already scanned
 * biomass positions are shared state across these calls.
 */
package net.ralnetix.infestion;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Set;

import net.ralnetix.block.BlockRegistration;
import net.ralnetix.block.blockclass.ParasiticBlocks;
import net.ralnetix.entity.broodsac.BroodSacEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FrontierInfestion {
    private FrontierInfestion() {}

    private static final Direction[] DIRECTIONS = Direction.values();

    /**
     * One block type today; getRandomInfectionBlock still copes with any size, and the set gives
     * constant-time lookups.
     */
    private static final List<Block> INFECTION_BLOCKS = List.of(BlockRegistration.PARASITIC_BIOMASS.get());
    private static final Set<Block> INFECTION_BLOCK_SET = Set.copyOf(INFECTION_BLOCKS);

    /**
     * Growth stops when the frontier is empty or the entity's infected count has reached its
     * limit.
     */
    public static void tick(ServerLevel level, BroodSacEntity entity, LongArrayList frontierList, LongOpenHashSet frontierSet, LongOpenHashSet visited, RandomSource random) {
        if (frontierList.isEmpty()) {
            return;
        }

        if (entity.getInfectedCount() >= entity.getInfectionLimit()) {
            return;
        }

        // The position is removed from the list and the set together so the two stay in step; it
        // remains in visited.
        int index = random.nextInt(frontierList.size());
        long chosenLong = frontierList.removeLong(index);
        frontierSet.remove(chosenLong);

        BlockPos chosen = BlockPos.of(chosenLong);
        // A fresh visited set is passed because the chosen position is already in visited and
        // would always be rejected; the check runs again since the block may have changed after it
        // was queued.
        if (!isValidFrontier(level, chosen, level.getBlockState(chosen), chosenLong, new LongOpenHashSet())) {
            return;
        }

        // Flag 2 sends the change to clients.
        level.setBlock(chosen, getRandomInfectionBlock(random), 2);
        entity.incrementInfectedCount();

        // Checked again after incrementing so the neighbour scan is skipped once the limit is hit.
        if (entity.getInfectedCount() >= entity.getInfectionLimit()) {
            return;
        }

        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        for (Direction dir : DIRECTIONS) {
            mutable.setWithOffset(chosen, dir);
            long nextLong = mutable.asLong();
            BlockState state = level.getBlockState(mutable);

            if (isInfectionBlock(state)) {
                // Biomass not scanned before is flood-filled, which replaces the infected count
                // with the size of that connected cluster alone.
                if (entity.getGlobalScannedInfected().add(nextLong)) {
                    scanConnectedInfected(level, mutable.immutable(), frontierList, frontierSet, visited, entity);
                }

                continue;
            }

            if (isValidFrontier(level, mutable, state, nextLong, visited)) {
                addFrontier(nextLong, frontierList, frontierSet, visited);
            }
        }
    }

    /**
     * Seeds the frontier by flood-filling from start; the start itself is counted even if it is
     * not biomass.
     */
    public static void addStart(ServerLevel level, BroodSacEntity entity, BlockPos start, LongArrayList frontierList, LongOpenHashSet frontierSet, LongOpenHashSet visited) {
        scanConnectedInfected(level, start, frontierList, frontierSet, visited, entity);
    }

    /**
     * Clears every collection and the scanned set, then turns start into biomass if needed, so the
     * rescan always begins from an infected block.
     */
    public static void rebuildNetwork(ServerLevel level,BlockPos start, LongArrayList frontierList, LongOpenHashSet frontierSet, LongOpenHashSet visited, BroodSacEntity entity, RandomSource random){
        frontierList.clear();
        frontierSet.clear();
        visited.clear();
        entity.getGlobalScannedInfected().clear();

        if (!isInfectionBlock(level.getBlockState(start))) {
            level.setBlock(start, getRandomInfectionBlock(random), 2);
        }

        scanConnectedInfected(level, start, frontierList, frontierSet, visited, entity);
    }

    private static boolean isInfectionBlock(BlockState state) {
        return INFECTION_BLOCK_SET.contains(state.getBlock());
    }

    private static BlockState getRandomInfectionBlock(RandomSource random) {
        int size = INFECTION_BLOCKS.size();
        Block block = (size == 1) ? INFECTION_BLOCKS.getFirst() : INFECTION_BLOCKS.get(random.nextInt(size));

        return block.defaultBlockState();
    }

    /**
     * The frontier set is the guard, so a position already queued is never added to the list
     * twice.
     */
    private static void addFrontier(long pos, LongArrayList frontierList, LongOpenHashSet frontierSet, LongOpenHashSet visited) {
        if (frontierSet.add(pos)) {
            frontierList.add(pos);
            visited.add(pos);
        }
    }

    /**
     * Rejects positions already visited, any parasitic block, air, bedrock, water and lava; blocks
     * without a full collision shape pass only if they are dirt paths.
     */
    private static boolean isValidFrontier(ServerLevel level, BlockPos pos, BlockState state, long packedPos, LongOpenHashSet visited) {
        if (visited.contains(packedPos)) {
            return false;
        }

        if (isInfectionBlock(state)) {
            return false;
        }

        if (state.getBlock() instanceof ParasiticBlocks) {
            return false;
        }

        if (state.isAir()) {
            return false;
        }

        if (state.is(Blocks.BEDROCK)) {
            return false;
        }

        if(state.is(Blocks.WATER) || state.is(Blocks.LAVA)) {
            return false;
        }

        if (!state.isCollisionShapeFullBlock(level, pos)) {
            return state.is(Blocks.DIRT_PATH);
        }

        // A full block with all six neighbours non-empty is kept only if at least one of those
        // neighbours has an empty block beside it, so blocks two or more deep underground are
        // skipped.
        if (isSurrounded(level, pos)) {
            BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

            for (Direction dir : DIRECTIONS) {
                mutable.setWithOffset(pos, dir);

                if (!isSurrounded(level, mutable)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    /**
     * True when none of the six neighbouring positions is an empty block.
     */
    private static boolean isSurrounded(ServerLevel level, BlockPos pos) {
        BlockPos.MutableBlockPos scratch = new BlockPos.MutableBlockPos();

        for(Direction dir : DIRECTIONS) {
            scratch.setWithOffset(pos, dir);

            if (level.isEmptyBlock(scratch)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Breadth-first search over biomass joined face to face, starting at start; non-biomass
     * neighbours that pass isValidFrontier become frontier entries.
     */
    private static void scanConnectedInfected(ServerLevel level, BlockPos start, LongArrayList frontierList, LongOpenHashSet frontierSet, LongOpenHashSet visited, BroodSacEntity entity) {
        ArrayDeque<Long> scanQueue = new ArrayDeque<>();
        // Local to one scan, so biomass reached here is not added to the entity's global scanned
        // set.
        LongOpenHashSet localScanned = new LongOpenHashSet();

        long startLong = start.asLong();
        scanQueue.add(startLong);
        localScanned.add(startLong);

        int infectedCount = 0;

        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        while (!scanQueue.isEmpty()) {
            long currentLong = scanQueue.poll();
            BlockPos current = BlockPos.of(currentLong);

            // Counts every dequeued position, start included.
            infectedCount++;

            for (Direction dir : DIRECTIONS) {
                mutable.setWithOffset(current, dir);

                long packed = mutable.asLong();
                BlockState state = level.getBlockState(mutable);

                if (isInfectionBlock(state)) {
                    if (localScanned.add(packed)) {
                        scanQueue.add(packed);
                    }

                    continue;
                }

                if (isValidFrontier(level, mutable, state, packed, visited)) {
                    addFrontier(packed, frontierList, frontierSet, visited);
                }
            }
        }

        // Overwrites rather than adds to the entity's count.
        entity.setInfectedCount(infectedCount);
    }
}
