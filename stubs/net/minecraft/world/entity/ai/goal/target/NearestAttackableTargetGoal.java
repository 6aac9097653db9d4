// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/** Takes the nearest living entity of its class within follow range that passes its predicate. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final Predicate<LivingEntity> predicate;
    private LivingEntity found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, mustSee, e -> true); }

    /**
     * mustSee is ignored, so no line of sight is needed, and m_8036_ searches on every tick,
     * unlike Minecraft, which checks sight when asked and searches only at random, about once in
     * ten ticks.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> predicate) {
        this.mob = mob;
        this.targetType = targetType;
        this.predicate = predicate;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    private double range() { return mob.m_21133_(Attributes.f_22277_); }

    private boolean canTarget(LivingEntity target) {
        return target != mob && target.m_6084_() && mob.m_20270_(target) <= range() && mob.m_6779_(target)
                && !mob.m_7307_(target) && predicate.test(target);
    }

    @Override
    public boolean m_8036_() {
        found = mob.m_9236_().m_45976_(targetType, mob.m_20191_().m_82400_(range())).stream()
                .filter(this::canTarget).min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return found != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && mob.m_20270_(target) <= range();
    }

    @Override
    public void m_8056_() { mob.m_6710_(found); }

    @Override
    public void m_8041_() { mob.m_6710_(null); }
}
