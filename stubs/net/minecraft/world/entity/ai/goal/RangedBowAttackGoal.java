// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.BowItem;

/** Shoots the target with the held bow once per interval while it is within range; aggressive meanwhile. */
public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
    private final T mob;
    private final int interval;
    private final float range;
    private int cooldown;

    /**
     * Speed is ignored: it neither moves nor draws the bow, unlike Minecraft.
     */
    public RangedBowAttackGoal(T mob, double speed, int interval, float range) {
        this.mob = mob;
        this.interval = interval;
        this.range = range;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && mob.m_21205_().m_41720_() instanceof BowItem;
    }

    @Override
    public void m_8056_() { mob.m_21561_(true); }

    @Override
    public void m_8041_() { mob.m_21561_(false); }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (--cooldown <= 0 && mob.m_20270_(target) <= range) {
            mob.m_6504_(target, 1.0F);
            cooldown = interval;
        }
    }
}
