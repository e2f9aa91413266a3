/*
 * Tests the parasite in a ticking server world, and LegitTargeting's rule for what a parasite may
 * chase. Over 400 ticks, a parasite three blocks from a cow bites it until the cow's infested
 * amount reaches its max health divided by 2.5, then drops it. A player then becomes the target
 * and is dropped once dead. The remaining tests check the single experience drop, that pushing
 * moves only other parasites, and the target rule for players, iron golems, the mod's own mobs,
 * and cows by phase and amount.
 */
package net.ralnetix.entity.parasite;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ralnetix.TestWorld;
import net.ralnetix.entity.EntityRegistration;
import net.ralnetix.function_class.LegitTargeting;
import net.ralnetix.infestion.InfestationHelper;
import org.junit.jupiter.api.Test;
import standin.StandInLoader;

class ParasiteEntityTest {
    private static ParasiteEntity parasite(MinecraftServer server, double x) {
        return TestWorld.add(server, EntityRegistration.PARASITE.get().create(server.overworld(), EntitySpawnReason.MOB_SUMMONED), x, 1, 0);
    }

    @Test
    void bitesAndInfestsACowUntilItIsInfestedEnoughThenDropsItAndDropsADeadTarget() {
        MinecraftServer server = TestWorld.start();
        ParasiteEntity parasite = parasite(server, 0);
        Cow cow = TestWorld.add(server, new Cow(EntityType.COW, server.overworld()), 3, 1, 0);
        // 400 ticks leaves room for the parasite to close three blocks and land four bites.
        TestWorld.tick(server, 400);

        // Four bites of 1 damage: 4 is 10 max health / 2.5.
        assertEquals(4, InfestationHelper.getInfestedAmount(cow));
        assertEquals(1, InfestationHelper.getPhase(cow));
        assertEquals("INFESTATION_1", InfestationHelper.getType(cow));
        // 10 - 4 = 6: each bite did 1 damage.
        assertEquals(6.0F, cow.getHealth());
        assertNull(parasite.getTarget());

        Player player = TestWorld.add(server, new Player(server.overworld()), 3, 1, 0);
        // The loop waits for the parasite to pick the player, however many ticks that takes.
        while (parasite.getTarget() == null) {
            TestWorld.tick(server, 1);
        }
        // 20 damage is a full default player health, so the player dies.
        player.hurtServer(server.overworld(), 20.0F);
        TestWorld.tick(server, 1);
        assertNull(parasite.getTarget());
    }

    @Test
    void dropsExactlyOneExperience() {
        MinecraftServer server = TestWorld.start();
        // 5 damage equals the parasite's 5 max health, so one hit kills it.
        parasite(server, 0).hurtServer(server.overworld(), 5.0F);
        assertEquals(1, server.overworld().droppedExperience);
    }

    @Test
    void onlyPushesOtherParasites() {
        MinecraftServer server = TestWorld.start();
        ParasiteEntity parasite = parasite(server, 0);
        ParasiteEntity other = parasite(server, 0.5);
        Cow cow = TestWorld.add(server, new Cow(EntityType.COW, server.overworld()), -0.5, 1, 0);

        parasite.doPush(cow);
        // The cow overlaps the parasite, yet neither of them moves.
        assertEquals(0.0, parasite.getDeltaMovement().x());
        assertEquals(0.0, cow.getDeltaMovement().x());
        parasite.doPush(other);
        // The parasite at x 0 is pushed toward negative x, and the one at 0.5 toward positive x,
        // so they move apart.
        assertTrue(parasite.getDeltaMovement().x() < 0);
        assertTrue(other.getDeltaMovement().x() > 0);
    }

    @Test
    void acceptsPlayersAndMobsOutsideTheListUntilTheyArePastPhaseOneOrInfestedEnough() {
        StandInLoader.load();
        Level level = new Level();
        assertTrue(LegitTargeting.parasiteIsTargetLegit(new Player(level)));
        // An iron golem, another parasite and a brood sac are all rejected; a plain player is
        // accepted.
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
        // Phase 2 is rejected even with an amount of 0, since it is past phase one.
        assertFalse(LegitTargeting.parasiteIsTargetLegit(cow));
    }
}
