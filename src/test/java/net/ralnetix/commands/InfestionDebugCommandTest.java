package net.ralnetix.commands;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.player.Player;
import net.ralnetix.TestWorld;
import net.ralnetix.infestion.Infestation;
import org.junit.jupiter.api.Test;

class InfestionDebugCommandTest {
    @Test
    void printsALivingTargetsInfestationAndFailsForAnUnknownTarget() throws CommandSyntaxException {
        MinecraftServer server = TestWorld.start();
        Cow cow = TestWorld.add(server, new Cow(EntityType.COW, server.overworld()), 0, 1, 0);
        Player player = TestWorld.add(server, new Player(server.overworld()), 2, 1, 0);
        Infestation.Infest(cow, 6000, 600);
        List<String> output = new ArrayList<>();
        CommandSourceStack source = new CommandSourceStack(server.overworld(), player, message -> output.add(message.getString()));

        assertEquals(1, server.getCommands().getDispatcher().execute("infection " + cow.getUUID(), source));
        assertEquals(1, server.getCommands().getDispatcher().execute("infection @s", source));
        assertEquals(List.of("Phase: 1 | Ticks: 6000 | InfestedAmount: 1 | Type: INFESTATION_1",
                "Phase: 0 | Ticks: 0 | InfestedAmount: 0 | Type: NONE"), output);
        assertThrows(CommandSyntaxException.class, () -> server.getCommands().getDispatcher().execute("infection " + UUID.randomUUID(), source));
    }
}
