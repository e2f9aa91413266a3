/*
 * Checks that six grazing animals carry an EatBlockGoal at priority 5 straight after construction.
 * It also checks that a cow which eats a grass block becomes infested only when the level's seeded
 * roll is set to win against 0.05. grazedCow builds each case from TestWorld.start() on every call
 * and runs the server until the grass has turned to dirt. It then returns the cow for the
 * infestation checks.
 */
package net.ralnetix.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.EatBlockGoal;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.equine.Donkey;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.Mule;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.ralnetix.TestWorld;
import net.ralnetix.infestion.InfestationHelper;
import org.junit.jupiter.api.Test;

class GrazingTest {
    @Test
    void everyGrazingAnimalGainsAnEatGrassGoal() {
        Level level = new Level();
        for (Mob animal : List.<Mob>of(new Chicken(EntityType.CHICKEN, level), new Cow(EntityType.COW, level), new Donkey(EntityType.DONKEY, level),
                new Horse(EntityType.HORSE, level), new Mule(EntityType.MULE, level), new Pig(EntityType.PIG, level))) {
            assertTrue(animal.getGoalSelector().getAvailableGoals().stream()
                    .anyMatch(goal -> goal.getPriority() == 5 && goal.getGoal() instanceof EatBlockGoal), animal.getClass().getSimpleName());
        }
    }

    /** A cow on grass grazes until it has eaten and its goal has stopped; the level's first roll is seeded. */
    private static Cow grazedCow(boolean rollWins) {
        MinecraftServer server = TestWorld.start();
        server.overworld().setBlock(new BlockPos(0, 0, 0), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        Cow cow = TestWorld.add(server, new Cow(EntityType.COW, server.overworld()), 0.5, 1, 0.5);
        // Seeding the cow's random makes its grazing timing repeat on every run.
        cow.getRandom().setSeed(1);
        server.overworld().random.setSeed(TestWorld.seed(0.05F, rollWins));
        // The loop stops once the grass at the origin has become dirt, the sign that the cow ate
        // it; the 20,000-tick cap ends the loop if that never happens.
        for (int tick = 0; tick < 20_000 && !server.overworld().getBlockState(new BlockPos(0, 0, 0)).is(Blocks.DIRT); tick++) {
            server.tickServer();
        }
        TestWorld.tick(server, 5);
        return cow;
    }

    @Test
    void aGrazingAnimalIsInfestedOnlyOnAWinningRoll() {
        Cow infested = grazedCow(true);
        assertEquals(1, InfestationHelper.getPhase(infested));
        assertEquals("INFESTATION_1", InfestationHelper.getType(infested));
        // A losing roll leaves the cow at phase 0.
        assertEquals(0, InfestationHelper.getPhase(grazedCow(false)));
    }
}
