// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Goals by priority (lower first): a usable goal starts unless a running goal of the same or a
 * higher priority holds one of its flags, and stops the lower ones that do; running goals tick
 * while they can continue and stop after.
 */
public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(e -> e.priority));
    }

    /**
     * Picks and ticks goals every tick; Minecraft reselects every other tick and ticks only
     * every-tick goals between.
     */
    public void tick() {
        for (Entry entry : entries) {
            if (entry.running && !entry.goal.m_8045_()) entry.stop();
        }
        for (Entry entry : entries) {
            if (entry.running || !entry.goal.m_8036_()) continue;
            boolean blocked = false;
            for (Entry other : entries) {
                if (other.running && !Collections.disjoint(other.goal.getFlags(), entry.goal.getFlags())) {
                    if (other.priority <= entry.priority) blocked = true;
                }
            }
            if (blocked) continue;
            for (Entry other : entries) {
                if (other.running && !Collections.disjoint(other.goal.getFlags(), entry.goal.getFlags())) other.stop();
            }
            entry.running = true;
            entry.goal.m_8056_();
        }
        for (Entry entry : entries) {
            if (entry.running) entry.goal.m_8037_();
        }
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }
}
