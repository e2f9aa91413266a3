/*
 * Adds an EatBlockGoal to mules so they eat grass, and so each stop of that goal goes through
 * EatBlockGoalMixin's infestation roll.
 */
package net.ralnetix.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.equine.Mule;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mule.class)
public abstract class MuleGoalMixin extends Animal {
    protected MuleGoalMixin(EntityType<? extends Animal> entityType, Level level) { super(entityType, level); }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void addEatGrassGoal(EntityType<? extends Animal> entityType, Level level, CallbackInfo ci) {
        // TAIL places this after the rest of the mule constructor, so the goal selector already
        // exists.
        this.goalSelector.addGoal(5, new EatBlockGoal(this));
    }
}
