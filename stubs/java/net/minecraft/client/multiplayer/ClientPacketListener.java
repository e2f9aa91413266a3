// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    public final Map<UUID, PlayerInfo> playerInfos = new HashMap<>();

    public PlayerInfo getPlayerInfo(UUID uuid) {
        return playerInfos.get(uuid);
    }
}
