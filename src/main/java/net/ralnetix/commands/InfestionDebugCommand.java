/*
 * Adds a debug chat command that prints one living entity's infestation state, as read through
 * InfestationHelper.
 */
package net.ralnetix.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.ralnetix.infestion.InfestationHelper;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class InfestionDebugCommand {

    /**
     * Builds "infection <target>", where target must resolve to exactly one entity or the command
     * fails with an error.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands
                .literal("infection")
                .then(Commands.argument("target", EntityArgument.entity())
                        .executes(ctx -> {
                            Entity entity = EntityArgument.getEntity(ctx, "target");

                            // Only living entities carry the infestation values shown; for any
                            // other entity the command prints nothing yet still returns 1,
                            // reporting success.
                            if (entity instanceof LivingEntity living) {
                                int phase = InfestationHelper.getPhase(living);
                                int ticks = InfestationHelper.getTicks(living);
                                int infestedAmount = InfestationHelper.getInfestedAmount(living);
                                String type = InfestationHelper.getType(living);
                                // The text is built through a supplier, and false keeps the reply
                                // from being broadcast to other operators, so only the sender sees
                                // a line such as "Phase: 2 | Ticks: 140 | InfestedAmount: 3".
                                ctx.getSource().sendSuccess(
                                        () -> Component.literal(
                                                "Phase: " + phase +
                                                        " | Ticks: " + ticks +
                                                        " | InfestedAmount: " + infestedAmount +
                                                        " | Type: " + type
                                        ),
                                        false
                                );
                            }
                            return 1;
                        })
                ));
    }
}
