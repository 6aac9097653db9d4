// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Swims up in water; there is no water here, so it never starts. */
public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}

    @Override
    public boolean m_8036_() { return false; }
}
