package net.ralnetix.function_class;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ralnetix.entity.EntityRegistration;
import net.ralnetix.infestion.InfestationHelper;
import org.junit.jupiter.api.Test;
import standin.StandInLoader;

class LegitTargetingTest {
    @Test
    void acceptsPlayersAndMobsOutsideTheListUntilTheyArePastPhaseOneOrInfestedEnough() {
        StandInLoader.load();
        Level level = new Level();
        assertTrue(LegitTargeting.parasiteIsTargetLegit(new Player(level)));
        assertFalse(LegitTargeting.parasiteIsTargetLegit(new IronGolem(EntityType.IRON_GOLEM, level)));
        assertFalse(LegitTargeting.parasiteIsTargetLegit(EntityRegistration.PARASITE.get().create(level, EntitySpawnReason.MOB_SUMMONED)));
        assertFalse(LegitTargeting.parasiteIsTargetLegit(EntityRegistration.BROODSAC.get().create(level, EntitySpawnReason.MOB_SUMMONED)));

        Cow cow = new Cow(EntityType.COW, level);
        InfestationHelper.setPhase(cow, 1);
        // A cow has 10 max health, so an amount of 4 (10 / 2.5) is enough.
        InfestationHelper.setInfestedAmount(cow, 3);
        assertTrue(LegitTargeting.parasiteIsTargetLegit(cow));
        InfestationHelper.setInfestedAmount(cow, 4);
        assertFalse(LegitTargeting.parasiteIsTargetLegit(cow));
        InfestationHelper.setInfestedAmount(cow, 0);
        InfestationHelper.setPhase(cow, 2);
        assertFalse(LegitTargeting.parasiteIsTargetLegit(cow));
    }
}
