package net.ralnetix.entity.broodsac.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;

public class BroodSacLatencyCalculator {
    /** Duration of one shoot-cycle in ticks. */
    public static final int    SHOOT_CYCLE_TICKS  = 80;
    /** Milliseconds per tick. */
    private final static float MS_PER_TICK        = 50.0F;

    private int     clientShootTick = 0;
    private boolean wasShooting     = false;
    /**
     * Ticks into the current shoot animation, offset by the estimated latency;
     * 0 while not shooting. Only meaningful on the client.
     */
    public int getClientShootTick() { return clientShootTick; }

    /* ================================================================== */
    /*  Client tick                                                        */
    /* ================================================================== */

    public void tick(boolean isShooting) {
        /* Shooting just started on this client: begin ahead by the estimated latency. */
        if (isShooting && !wasShooting) {
            // The counter starts at the one-way latency, so the client animation runs ahead by the
            // server's delay. With a 100 ms ping that is 1 tick, then 2 after the increment below.
            clientShootTick = estimateOneWayLatencyTicks();
        }

        /* Advance or reset — no wraparound. */
        if (isShooting) clientShootTick++;
        else            clientShootTick = 0;

        // Storing the last state lets the rising-edge check fire only once per shot start.
        wasShooting = isShooting;
    }

    /* ================================================================== */
    /*  Network latency                                                    */
    /* ================================================================== */

    /**
     * Estimated half-RTT (one-way latency) in ticks.
     *
     * {@link net.minecraft.client.multiplayer.PlayerInfo#getLatency()}
     * returns the ping in milliseconds; dividing by {@value MS_PER_TICK} gives
     * ticks, halved for one-way latency and capped below the shoot cycle length.
     * Returns 0 when there is no connection, player or player info.
     */
    private int estimateOneWayLatencyTicks() {
        final Minecraft mc = Minecraft.getInstance();
        if (mc.getConnection() == null || mc.player == null) return 0;
        final PlayerInfo info = mc.getConnection().getPlayerInfo(mc.player.getUUID());
        if (info == null) return 0;
        final int pingMs = info.getLatency();
        // For example, a 150 ms ping gives 150 / 100 = 1.5, which rounds to 2 ticks.
        final int oneWayTicks = Math.round(pingMs / (MS_PER_TICK * 2.0F));
        // Capped at 79, so the starting offset always stays inside one 80-tick cycle.
        return Math.min(oneWayTicks, SHOOT_CYCLE_TICKS - 1);
    }
}
