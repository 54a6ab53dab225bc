// Stand-in for Minecraft 1.20.1's GoalSelector: runs goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(w -> w.priority));
    }

    public List<Goal> getRunningGoals() {
        List<Goal> running = new ArrayList<>();
        for (WrappedGoal w : goals) if (w.running) running.add(w.goal);
        return Collections.unmodifiableList(running);
    }

    /**
     * Selects and ticks all goals on each call; vanilla Mob reselects on alternate ticks and
     * otherwise ticks only goals asking for every-tick updates.
     */
    public void m_25373_() {
        for (WrappedGoal w : goals) {
            if (w.running && !w.goal.m_8045_()) w.stop();
        }
        for (WrappedGoal w : goals) {
            if (w.running || !w.goal.m_8036_()) continue;
            boolean blocked = false;
            for (WrappedGoal other : goals) {
                if (other.running && other.priority <= w.priority && !Collections.disjoint(other.goal.m_7684_(), w.goal.m_7684_())) blocked = true;
            }
            if (blocked) continue;
            for (WrappedGoal other : goals) {
                if (other.running && !Collections.disjoint(other.goal.m_7684_(), w.goal.m_7684_())) other.stop();
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (WrappedGoal w : goals) if (w.running) w.goal.m_8037_();
    }

    private static final class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }
}
