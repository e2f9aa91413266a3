/*
 * Applies one infestation hit to an entity: it starts the phase timer or shortens it, moves phase
 * 0 to 1, gives an untyped entity its first type and adds one to the infested amount.
 */
package net.ralnetix.infestion;

import java.util.Objects;

import net.minecraft.world.entity.LivingEntity;

public class Infestation {
	
	public static void Infest(LivingEntity entity, int InfestingStartingAmount, int InfestingDecrease) {
		int remainingPhaseTick = InfestationHelper.getTicks(entity);
		int infestationPhase = InfestationHelper.getPhase(entity);
		String infestationType = InfestationHelper.getType(entity);

		if (infestationPhase == 0) {
			InfestationHelper.setTicks(entity, InfestingStartingAmount);
		} else if (remainingPhaseTick-InfestingDecrease > InfestingDecrease) {
			InfestationHelper.reduceTicks(entity, InfestingDecrease);
		}

		if (infestationPhase == 0) {
			InfestationHelper.setPhase(entity, 1);
		}

		if (Objects.equals(infestationType, "NONE")) {
			InfestationHelper.setType(entity, "INFESTATION_1");
		}

		InfestationHelper.addInfestedAmount(entity, 1);
	}
}
