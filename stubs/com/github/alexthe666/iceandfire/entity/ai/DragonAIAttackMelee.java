// Stand-in for Ice and Fire: a plain replacement so the mod builds and runs here.
package com.github.alexthe666.iceandfire.entity.ai;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/** Walks to the target and bites it when in reach, with a short cooldown between attacks. */
public class DragonAIAttackMelee extends Goal {
    private final EntityDragonBase dragon;
    private final double speed;
    private int cooldown;

    public DragonAIAttackMelee(EntityDragonBase dragon, double speed, boolean useLongMemory) {
        this.dragon = dragon;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = dragon.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = dragon.m_5448_();
        if (target == null) {
            return;
        }
        dragon.m_21573_().m_5624_(target, speed);
        if (cooldown > 0) {
            cooldown--;
        } else if (dragon.m_20270_(target) <= dragon.getBbWidth() + target.getBbWidth() + 2) {
            dragon.m_7327_(target);
            cooldown = 10;
        }
    }
}
