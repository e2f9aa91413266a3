/*
 * A small melee monster that wanders, looks around and attacks living targets accepted by
 * LegitTargeting. The target goal runs that check both when it picks a target and on every
 * continuation check, so a target that stops qualifying is dropped. A successful hit on a living
 * target also calls Infestation.Infest. Its animation switches between walk and idle loops by
 * movement, and when it collides with other entities it pushes only other parasites.
 */
package net.ralnetix.entity.parasite;

import net.ralnetix.entity.entityclass.ParasiticEntity;
import net.ralnetix.function_class.LegitTargeting;
import net.ralnetix.infestion.Infestation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ParasiteEntity extends ParasiticEntity implements GeoEntity {

    /* =========================
       GeckoLib
       ========================= */
    private final AnimatableInstanceCache geoCache =
            GeckoLibUtil.createInstanceCache(this);

    /* =========================
       Animation Name / RawAnimation
       ========================= */
    private static final String ANIM_WALK = "parasite_anim_walk";
    /**
     * Both names have to match animations in the entity's animation resource.
     */
    private static final String ANIM_IDLE = "parasite_anim_idle";

    private static final RawAnimation WALK_ANIM =
            RawAnimation.begin().thenLoop(ANIM_WALK);

    private static final RawAnimation IDLE_ANIM =
            RawAnimation.begin().thenLoop(ANIM_IDLE);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller picks the walk loop whenever the entity is moving and the idle loop
        // otherwise, blending over 5 ticks.
        controllers.add(new AnimationController("main_controller", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(WALK_ANIM);
            }
            return state.setAndContinue(IDLE_ANIM);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public ParasiteEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /* =========================
       Goals
       ========================= */

    @Override
    protected void registerGoals() {
        // A lower number wins, so floating comes before attacking, attacking before strolling, and
        // strolling before looking around.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        // Chases at 1.2 times its base speed and keeps chasing even when the target is out of
        // sight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, true));
        this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0D, 40, true));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
        // Searches at random intervals of about 10 ticks, needs line of sight but not a reachable
        // path, and rejects null or dead candidates before asking LegitTargeting.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, (target, level) -> {
            if (target != null && target.isAlive()) {
                return LegitTargeting.parasiteIsTargetLegit(target);
            }
            return false;
        }) {
            @Override
            public boolean canContinueToUse() {
                // Here target is the goal's current target, so legitimacy is checked again on
                // every continuation check, not only when the target is chosen.
                return super.canContinueToUse() && LegitTargeting.parasiteIsTargetLegit(target);
            }
        });
    }

    public static AttributeSupplier.Builder createAttributes() {
        // A fragile, short-ranged attacker with 5 health and 1 damage per hit, while its 35-block
        // follow range lets it track targets from far away.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 5.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.ATTACK_DAMAGE, 1.0D)
                .add(Attributes.ATTACK_KNOCKBACK, 0.0D)
                .add(Attributes.FOLLOW_RANGE, 35.0D)
                .add(Attributes.ARMOR, 1.0D);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // The infestation is added only when the vanilla attack reports that damage was done and
        // the target is a LivingEntity; the two numbers are passed as they stand.
        boolean hurt = super.doHurtTarget(level, target);
        if (hurt && target instanceof LivingEntity living) {
            Infestation.Infest(living, 6000, 600);
        }
        return hurt;
    }

    /* =========================
       Pushing (only by other parasites)
       ========================= */
    @Override
    public boolean isPushable() {
        // It can be pushed, while doPush below decides which entities it pushes in turn.
        return true;
    }

    @Override
    protected void doPush(Entity entity) {
        // Only other ParasiteEntity instances are pushed; a collision with anything else does
        // nothing from this side.
        if(entity instanceof ParasiteEntity)
            super.push(entity);
    }

    @Override
    public void aiStep() {
        super.aiStep();
    }
}
