// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomStrollGoal extends Goal {
    public RandomStrollGoal(Mob mob, double speedModifier, int interval, boolean checkNoActionTime) {}

    /**
     * Never starts; arguments ignored.
     */
    @Override
    public boolean canUse() { return false; }
}
