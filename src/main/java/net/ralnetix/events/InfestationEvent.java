package net.ralnetix.events;

import net.ralnetix.commands.InfestionDebugCommand;
import net.ralnetix.function_class.SpawnEntityAtTarget;
import net.ralnetix.infestion.InfestationHelper;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Game-bus handlers: the debug command, the queued spawns and each living entity's infestation clock.
 */
public class InfestationEvent {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        InfestionDebugCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Runs the shared spawn queue once per server tick, after the level has ticked.
        SpawnEntityAtTarget.SpawnQueue.tick();
    }

    /**
     * Counts the remaining phase ticks down on the server; the phase advances once when they reach 0.
     */
    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        // The ticks > 0 guard skips uninfested entities. It also stops a count that has reached 0
        // from advancing the phase again. Only the server counts.
        if (event.getEntity() instanceof LivingEntity living && !living.level().isClientSide()
                && InfestationHelper.getTicks(living) > 0) {
            InfestationHelper.reduceTicks(living, 1);
            if (InfestationHelper.getTicks(living) == 0) {
                InfestationHelper.addPhase(living, 1);
            }
        }
    }
}
