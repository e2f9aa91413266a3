// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class LivingExperienceDropEvent extends Event {
    private final LivingEntity entity;
    private int droppedExperience;

    /**
     * Drops attackingPlayer and the original amount, which NeoForge keeps for its getters.
     */
    public LivingExperienceDropEvent(LivingEntity entity, Player attackingPlayer, int originalExperience) {
        this.entity = entity;
        this.droppedExperience = originalExperience;
    }

    public LivingEntity getEntity() { return entity; }
    public int getDroppedExperience() { return droppedExperience; }
    public void setDroppedExperience(int value) { droppedExperience = value; }
}
