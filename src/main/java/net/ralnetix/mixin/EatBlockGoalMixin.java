/*
 * Hooks the start of EatBlockGoal.stop, before the goal's own cleanup. On the server, an Animal
 * whose eat goal stops has a 5% chance of being passed to Infestation.Infest. The mob is found by
 * reflection, and any exception is caught and ignored, so stop continues normally.
 */
package net.ralnetix.mixin;

import java.lang.reflect.Field;

import net.ralnetix.infestion.Infestation;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.animal.Animal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EatBlockGoal.class)
public class EatBlockGoalMixin {

    @Inject(method = "stop", at = @At("HEAD"))
    private void onEatComplete(CallbackInfo ci) {

        try {

            // Find the eating mob through the goal's first LivingEntity field
            for (Field f : getClass().getDeclaredFields()) {

                // getClass() is the goal's runtime class, because this code runs inside
                // EatBlockGoal.
                if (LivingEntity.class.isAssignableFrom(f.getType())) {

                    f.setAccessible(true);

                    var mob = (LivingEntity)f.get(this);

                    if (mob instanceof Animal) {

                        if (mob.level() instanceof ServerLevel serverLevel) {

                            // nextFloat returns a value in [0,1), so 0.03 infests and 0.05 does
                            // not: one chance in twenty per stop.
                            if (serverLevel.random.nextFloat() < 0.05f) { Infestation.Infest(mob, 6000, 600); }
                        }
                    }

                    // The scan ends at the first LivingEntity field, even when it is not an Animal
                    // or the level is client-side.
                    break;
                }
            }
        } catch (Exception e) {

            // Silent fail
        }
    }
}
