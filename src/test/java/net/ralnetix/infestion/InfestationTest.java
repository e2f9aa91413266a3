/*
 * Tests the infestation attachment. It covers Infestation.Infest starting and then shortening an
 * infestation, the server-only countdown that advances the phase, the bounds applied by
 * reduceTicks, the codec's stored keys, and the infection debug command's output. Records are
 * compared whole as InfestationData(phase, ticks, amount, type), the same order as the codec's
 * keys.
 */
package net.ralnetix.infestion;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ralnetix.TestWorld;
import org.junit.jupiter.api.Test;

class InfestationTest {
    @Test
    void remainingTicksCountDownOnTheServerAndThePhaseAdvancesOnceWhenTheyRunOut() {
        MinecraftServer server = TestWorld.start();
        Cow cow = TestWorld.add(server, new Cow(EntityType.COW, server.overworld()), 0, 1, 0);
        // On a fresh cow, the call gives phase 1, 3 remaining ticks and amount 1.
        Infestation.Infest(cow, 3, 1);
        TestWorld.tick(server, 2);
        // After two server ticks, 3 - 2 = 1 tick remains.
        assertEquals(new InfestationData(1, 1, 1, "INFESTATION_1"), InfestationHelper.get(cow));
        TestWorld.tick(server, 1);
        // The third tick reaches 0, and the phase moves up once, to 2.
        assertEquals(new InfestationData(2, 0, 1, "INFESTATION_1"), InfestationHelper.get(cow));
        TestWorld.tick(server, 5);
        // Five more ticks at 0 leave the phase at 2, because the countdown only runs while ticks
        // are above 0.
        assertEquals(2, InfestationHelper.getPhase(cow));

        Cow clientCow = new Cow(EntityType.COW, new Level());
        Infestation.Infest(clientCow, 3, 1);
        clientCow.tick();
        // On a client level, ticking does not count down, so the value stays at 3.
        assertEquals(3, InfestationHelper.getTicks(clientCow));
    }

    @Test
    void infestStartsThenShortensOnlyWhileTheRestStaysAboveTheDecrease() {
        Cow cow = new Cow(EntityType.COW, new Level());
        Infestation.Infest(cow, 6000, 600);
        assertEquals(new InfestationData(1, 6000, 1, "INFESTATION_1"), InfestationHelper.get(cow));
        Infestation.Infest(cow, 6000, 600);
        // The second call shortens the time to 6000 - 600 = 5400 and raises the amount to 2,
        // keeping the phase and type.
        assertEquals(new InfestationData(1, 5400, 2, "INFESTATION_1"), InfestationHelper.get(cow));
        InfestationHelper.setTicks(cow, 1200);
        InfestationHelper.setType(cow, "OTHER");
        Infestation.Infest(cow, 6000, 600);
        // With 1200 ticks left, the call keeps both the ticks and the custom type, and only raises
        // the amount to 3.
        assertEquals(new InfestationData(1, 1200, 3, "OTHER"), InfestationHelper.get(cow));
    }

    @Test
    void reducedTicksStayBetweenZeroAndTheMaxHealthCap() {
        Cow cow = new Cow(EntityType.COW, new Level());
        // 10 max health: 2000 * (int) (10 * 0.45) = 8000.
        InfestationHelper.setTicks(cow, 20_000);
        InfestationHelper.reduceTicks(cow, 1);
        assertEquals(8000, InfestationHelper.getTicks(cow));
        InfestationHelper.reduceTicks(cow, 9000);
        // Reducing 8000 by 9000 stops at 0 instead of going negative.
        assertEquals(0, InfestationHelper.getTicks(cow));
    }

    @Test
    void theAttachmentCodecKeepsEveryFieldUnderItsStoredKey() {
        InfestationData data = new InfestationData(2, 300, 4, "INFESTATION_1");
        Map<String, Object> saved = InfestationData.CODEC.encode(data);
        // The map holds each field under its own key, and decoding it gives back an equal record.
        assertEquals(Map.of("infested_phase", 2, "remaining_phase_tick", 300, "infested_amount", 4, "infest_type", "INFESTATION_1"), saved);
        assertEquals(data, InfestationData.CODEC.decode(saved));
    }

    @Test
    void printsALivingTargetsInfestationAndFailsForAnUnknownTarget() throws CommandSyntaxException {
        MinecraftServer server = TestWorld.start();
        Cow cow = TestWorld.add(server, new Cow(EntityType.COW, server.overworld()), 0, 1, 0);
        Player player = TestWorld.add(server, new Player(server.overworld()), 2, 1, 0);
        Infestation.Infest(cow, 6000, 600);
        List<String> output = new ArrayList<>();
        CommandSourceStack source = new CommandSourceStack(server.overworld(), player, message -> output.add(message.getString()));

        // A successful run returns 1. The UUID selects the cow, and "@s" selects the player
        // running the command.
        assertEquals(1, server.getCommands().getDispatcher().execute("infection " + cow.getUUID(), source));
        assertEquals(1, server.getCommands().getDispatcher().execute("infection @s", source));
        // The player was never infested, so it shows phase 0, 0 ticks, amount 0 and type NONE.
        assertEquals(List.of("Phase: 1 | Ticks: 6000 | InfestedAmount: 1 | Type: INFESTATION_1",
                "Phase: 0 | Ticks: 0 | InfestedAmount: 0 | Type: NONE"), output);
        // A random UUID matches no entity, so the command throws instead of printing.
        assertThrows(CommandSyntaxException.class, () -> server.getCommands().getDispatcher().execute("infection " + UUID.randomUUID(), source));
    }
}
