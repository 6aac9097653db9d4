/*
 * Keeps an illager within a distance band around its target. It walks toward a target farther than
 * attackRadius, passes a negated speed to the navigator when the target is closer than
 * minDistance, and strafes in place inside the band. The goal holds the MOVE and LOOK flags and
 * runs only while a target is set and its m_6084_ is true.
 */
package ru.teltetix.nuhayupnosikillagers.entity.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.AbstractIllager;

public class RangedMovementGoal extends Goal {
    private final AbstractIllager mob;
    private final double speedModifier;
    private final float attackRadius;
    private final float minDistance;
    /**
     * Ticks left before a new random strafe direction is drawn; m_8041_ resets it to 0, so a
     * restarted goal draws a new direction at once.
     */
    private int strafeTicks;
    private float strafeX;
    private float strafeZ;

    public RangedMovementGoal(AbstractIllager mobIn, double speedModifierIn, float attackRadiusIn, float minDistanceIn) {
        this.mob = mobIn;
        this.speedModifier = speedModifierIn;
        this.attackRadius = attackRadiusIn;
        this.minDistance = minDistanceIn;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_();
    }

    public boolean m_8045_() {
        return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_();
    }

    public void m_8041_() {
        super.m_8041_();
        this.mob.m_21573_().m_26573_();
        this.strafeTicks = 0;
    }

    public boolean m_183429_() {
        return true;
    }

    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) return;

        double distance = this.mob.m_20270_(target);

        // Смотрим на цель
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // With attackRadius 10 and minDistance 4, a distance of 12 moves toward the target, 3 uses
        // the negated speed and 6 strafes.
        if (distance > this.attackRadius) {
            // Движение к цели
            this.mob.m_21573_().m_5624_(target, this.speedModifier);
        } else if (distance < this.minDistance) {
            // Отступление
            this.mob.m_21573_().m_5624_(target, -this.speedModifier);
        } else {
            // Самая выгодная дистанция и стрейфим
            this.mob.m_21573_().m_26573_();

            if (this.strafeTicks > 0) {
                this.strafeTicks--;
            } else {
                // Случайное направление стрейфа раз в 20 тиков
                this.strafeX = (float)(this.mob.m_217043_().m_188500_() - 0.5);
                this.strafeZ = (float)(this.mob.m_217043_().m_188500_() - 0.5);
                this.strafeTicks = 20;
            }
            // The move control drops a strafe after one tick, so it is asked again every tick.
            this.mob.m_21566_().m_24988_(this.strafeX, this.strafeZ);
        }

        // Passes true to m_21561_ only inside the band, so the flag is false while approaching or
        // backing off.
        this.mob.m_21561_(distance <= this.attackRadius && distance >= this.minDistance);
    }
}
