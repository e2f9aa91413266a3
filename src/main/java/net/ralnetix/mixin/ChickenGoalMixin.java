/*
 * Gives chickens an EatBlockGoal so they eat grass; when that goal stops, EatBlockGoalMixin may
 * infest them.
 */
package net.ralnetix.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Chicken.class)
public abstract class ChickenGoalMixin extends Animal {
    /**
     * Exists only so the mixin compiles against Animal and can reach goalSelector.
     */
    protected ChickenGoalMixin(EntityType<? extends Animal> entityType, Level level) { super(entityType, level); }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void addEatGrassGoal(EntityType<? extends Animal> entityType, Level level, CallbackInfo ci) {
        // Added after the constructor's own goal setup, at priority 5; lower numbers take
        // precedence.
        this.goalSelector.addGoal(5, new EatBlockGoal(this));
    }
}
