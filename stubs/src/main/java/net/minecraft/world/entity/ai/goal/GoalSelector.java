// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private static final class Entry { final int priority; final Goal goal; boolean running; Entry(int p, Goal g) { priority = p; goal = g; } }

    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void tick() {
        List<Entry> all = new ArrayList<>(goals);
        for (Entry e : all) if (e.running && !e.goal.m_8045_()) { e.running = false; e.goal.m_8041_(); }
        for (Entry e : all) {
            if (e.running || !canReplace(e) || !e.goal.m_8036_()) continue;
            for (Entry o : all) if (o.running && conflicts(o, e)) { o.running = false; o.goal.m_8041_(); }
            e.running = true;
            e.goal.m_8056_();
        }
        for (Entry e : all) if (e.running) e.goal.m_8037_();
    }

    private boolean conflicts(Entry a, Entry b) { return a != b && !Collections.disjoint(a.goal.m_7684_(), b.goal.m_7684_()); }

    private boolean canReplace(Entry e) {
        for (Entry o : goals) if (o.running && conflicts(o, e) && (o.priority <= e.priority || !o.goal.m_6767_())) return false;
        return true;
    }
}
