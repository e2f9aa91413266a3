// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.BiPredicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    private final int randomInterval;
    private final BiPredicate<LivingEntity, ServerLevel> selector;
    protected LivingEntity target;

    /**
     * mustSee and mustReach are ignored, so no line-of-sight or reachability check is made as in
     * Minecraft.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
                                       BiPredicate<LivingEntity, ServerLevel> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    @Override
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) {
            return false;
        }
        ServerLevel level = (ServerLevel) mob.level();
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        target = null;
        for (Entity entity : level.getAllEntities()) {
            if (entity != mob && targetType.isInstance(entity) && mob.distanceToSqr(entity) <= range * range
                    && selector.test((LivingEntity) entity, level)
                    && (target == null || mob.distanceToSqr(entity) < mob.distanceToSqr(target))) {
                target = (LivingEntity) entity;
            }
        }
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        return target != null && target.isAlive() && mob.distanceToSqr(target) <= range * range;
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }

    @Override
    public void stop() {
        mob.setTarget(null);
        target = null;
    }
}
