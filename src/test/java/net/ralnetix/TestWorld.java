package net.ralnetix;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.ralnetix.function_class.SpawnEntityAtTarget;
import standin.StandInLoader;

/** Test helper: a started server with the mod loaded, and seeds for the level's first roll. */
public final class TestWorld {
    private TestWorld() {}

    /** Loads the mod and starts a new server; spawns still queued by earlier tests' worlds run first. */
    public static MinecraftServer start() {
        StandInLoader.load();
        // SpawnQueue is static and shared across tests, so leftovers are drained before the new
        // server is built.
        for (int i = 0; i < 16; i++) {
            SpawnEntityAtTarget.SpawnQueue.tick();
        }
        return new MinecraftServer();
    }

    /**
     * Returns the same entity, so a caller can create, place and keep it in one expression.
     */
    public static <T extends Entity> T add(MinecraftServer server, T entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        server.overworld().addFreshEntity(entity);
        return entity;
    }

    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    /** A seed whose first nextFloat() is below chance when wins is true, and not below it otherwise. */
    public static long seed(float chance, boolean wins) {
        long seed = 0;
        // The comparison reads as (roll < chance) != wins. Because nextFloat lies in [0, 1),
        // chance 0 with wins true never ends.
        while (RandomSource.create(seed).nextFloat() < chance != wins) {
            seed++;
        }
        return seed;
    }
}
