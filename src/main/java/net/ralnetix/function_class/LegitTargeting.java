/*
 * Decides whether a living entity may be targeted by a parasite from its infestation state and its
 * concrete type.
 */
package net.ralnetix.function_class;

import net.ralnetix.entity.entityclass.ParasiticEntity;
import net.ralnetix.entity.parasite.ParasiteEntity;
import net.ralnetix.infestion.InfestationHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.equine.SkeletonHorse;
import net.minecraft.world.entity.animal.golem.CopperGolem;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;

public class LegitTargeting {

    public static boolean parasiteIsTargetLegit(LivingEntity target) {
        int Phase = InfestationHelper.getPhase(target);
        int InfestationAmount = InfestationHelper.getInfestedAmount(target);
		// Needs phase 0 or 1 and an infested amount below max health / 2.5 (max health 20 gives 8,
		// so 7 passes and 8 fails); players then always qualify, while other entities must be a
		// Mob outside the listed kinds, so a LivingEntity that is not a Mob fails.
		return (Phase <= 1) && !(InfestationAmount >= (target.getMaxHealth() / 2.5)) && !(target instanceof ParasiteEntity)
                && ((target instanceof Player) || (target instanceof Mob &&
                !(target instanceof Slime) &&
                !(target instanceof ParasiticEntity) &&
                !(target instanceof IronGolem) &&
                !(target instanceof CopperGolem) &&
                !(target instanceof Skeleton) &&
                !(target instanceof SkeletonHorse) &&
                !(target  instanceof WitherSkeleton) &&
                !(target instanceof WitherBoss) &&
                !(target instanceof EnderDragon) &&
                !(target instanceof ElderGuardian) &&
                !(target instanceof Warden)));
    }
}
