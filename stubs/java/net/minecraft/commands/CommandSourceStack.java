// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final ServerLevel level;
    private final Entity entity;
    private final Consumer<Component> output;

    public CommandSourceStack(ServerLevel level, Entity entity, Consumer<Component> output) {
        this.level = level;
        this.entity = entity;
        this.output = output;
    }

    public ServerLevel getLevel() { return level; }
    public Entity getEntity() { return entity; }

    /**
     * broadcastToAdmins is ignored here; Minecraft can also relay the message to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        output.accept(message.get());
    }
}
