// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.raid;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class Raider extends Monster {
    protected Raider(EntityType<? extends Raider> type, Level level) { super(type, level); }

    public abstract void m_7895_(int wave, boolean unused);

    public abstract SoundEvent m_7930_();

    public boolean m_7490_() { return true; }

    /** Keeps a raid's illagers together; raids do not run here, so it never starts. */
    public static class HoldGroundAttackGoal extends Goal {
        public HoldGroundAttackGoal(Raider raider, AbstractIllager mob, float range) {}

        @Override
        public boolean m_8036_() { return false; }
    }
}
