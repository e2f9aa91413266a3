// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;

public class EatBlockGoal extends Goal {
    private final Mob mob;
    private int eatAnimationTick;

    public EatBlockGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        return mob.getRandom().nextInt(1000) == 0 && mob.level().getBlockState(mob.blockPosition().below()).is(Blocks.GRASS_BLOCK);
    }

    @Override
    public boolean canContinueToUse() {
        return eatAnimationTick > 0;
    }

    @Override
    public void start() {
        eatAnimationTick = 40;
    }

    @Override
    public void stop() {
        eatAnimationTick = 0;
    }

    @Override
    public void tick() {
        eatAnimationTick--;
        BlockPos below = mob.blockPosition().below();
        if (eatAnimationTick == 4 && mob.level().getBlockState(below).is(Blocks.GRASS_BLOCK)) {
            // No griefing rule check and no ate() callback, unlike Minecraft's goal.
            mob.level().setBlock(below, Blocks.DIRT.defaultBlockState(), 2);
        }
    }
}
