// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

public class PlayerInfo {
    private final int latency;

    public PlayerInfo(int latency) {
        this.latency = latency;
    }

    public int getLatency() {
        return latency;
    }
}
