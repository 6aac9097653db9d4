// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob to face what it is told to look at, at once. */
public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        m_24950_(entity.m_20185_(), entity.m_146892_().f_82480_, entity.m_20189_(), maxYaw, maxPitch);
    }

    /**
     * Ignores both limits; Minecraft turns gradually.
     */
    public void m_24950_(double x, double y, double z, float maxYaw, float maxPitch) { mob.lookAt(x, y, z); }
}
