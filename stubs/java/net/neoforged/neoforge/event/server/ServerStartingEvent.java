// Stand-in for NeoForge.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {
    /**
     * Ignores server, which NeoForge keeps.
     */
    public ServerStartingEvent(MinecraftServer server) {
    }
}
