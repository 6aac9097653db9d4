// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private double range = -1;

    public static TargetingConditions m_148353_() { return new TargetingConditions(); }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_148355_() { return this; }

    public TargetingConditions m_26893_() { return this; }

    /** Sight is not modelled, so only life and range count. */
    public boolean test(LivingEntity source, LivingEntity target) {
        if (source == target || !target.m_6084_()) return false;
        return range < 0 || source == null || source.m_20270_(target) <= range;
    }
}
