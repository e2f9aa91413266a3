// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected int xpReward;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {
    }

    public GoalSelector getGoalSelector() {
        return goalSelector;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    @Override
    protected void serverAiStep(ServerLevel level) {
        targetSelector.tick();
        goalSelector.tick();
    }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Deals attack damage only, with none of Minecraft's knockback or enchantment effects.
        return target instanceof LivingEntity living && living.hurtServer(level, (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Override
    protected int getBaseExperienceReward() {
        return xpReward;
    }

    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return true;
    }

    public boolean requiresCustomPersistence() {
        return false;
    }
}
