// Stand-in for Minecraft.
package net.minecraft.commands.arguments;

import java.util.UUID;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument entity() {
        return new EntityArgument();
    }

    @Override
    public String parse(String word) {
        return word;
    }

    public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        Entity entity = null;
        // Only @s and UUID strings resolve here; Minecraft also accepts player names and selectors
        // such as @p or @e.
        if (selector.equals("@s")) {
            entity = context.getSource().getEntity();
        } else {
            try {
                entity = context.getSource().getLevel().getEntity(UUID.fromString(selector));
            } catch (IllegalArgumentException notUuid) {
                // Neither @s nor a UUID: no entity.
            }
        }
        if (entity == null) {
            throw new CommandSyntaxException("No entity was found");
        }
        return entity;
    }
}
