// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Revenge targeting; left inert in this stand-in. */
public class HurtByTargetGoal extends Goal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) {}

    public HurtByTargetGoal m_26044_(Class<?>... alertOthers) { return this; }

    @Override
    public boolean m_8036_() { return false; }
}
