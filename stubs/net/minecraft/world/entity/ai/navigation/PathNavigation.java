// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Heads straight for an entity (no pathfinding); a negative speed heads away from it. */
public class PathNavigation {
    private final Mob mob;
    private Entity goal;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Always true here; Minecraft returns false without a path.
     */
    public boolean m_5624_(Entity entity, double speed) {
        this.goal = entity;
        this.speed = speed;
        return true;
    }

    public void m_26573_() { goal = null; }

    public void tick() {
        if (goal == null) return;
        double dx = goal.m_20185_() - mob.m_20185_(), dz = goal.m_20189_() - mob.m_20189_();
        double sign = Math.signum(speed);
        mob.m_21566_().m_6849_(mob.m_20185_() + sign * dx, goal.m_20186_(), mob.m_20189_() + sign * dz, Math.abs(speed));
    }
}
