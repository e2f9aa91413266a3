// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    public List<WrappedGoal> getAvailableGoals() {
        return goals;
    }

    /**
     * Runs every usable goal; priorities and control flags, which Minecraft uses to pick goals,
     * are ignored.
     */
    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.getGoal().canContinueToUse()) {
                wrapped.running = false;
                wrapped.getGoal().stop();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (!wrapped.running && wrapped.getGoal().canUse()) {
                wrapped.running = true;
                wrapped.getGoal().start();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running) {
                wrapped.getGoal().tick();
            }
        }
    }
}
