// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public abstract class SpellcasterIllager extends AbstractIllager {
    private int spellCastingTickCount;

    protected SpellcasterIllager(EntityType<? extends SpellcasterIllager> type, Level level) { super(type, level); }

    /**
     * Reads only the local counter on both sides; vanilla reads synced entity data on the client.
     */
    public boolean m_33736_() { return spellCastingTickCount > 0; }

    protected abstract SoundEvent m_7894_();

    @Override
    public void m_8107_() {
        if (spellCastingTickCount > 0) spellCastingTickCount--;
        super.m_8107_();
    }

    public enum IllagerSpell { NONE, SUMMON_VEX, FANGS, WOLOLO, DISAPPEAR, BLINDNESS }

    /** Holds the caster still, facing its target, while a spell is being cast. */
    public class SpellcasterCastingSpellGoal extends Goal {
        private final SpellcasterIllager caster;

        public SpellcasterCastingSpellGoal() { this(null); }

        public SpellcasterCastingSpellGoal(SpellcasterIllager caster) {
            this.caster = caster == null ? SpellcasterIllager.this : caster;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() { return caster.m_33736_(); }

        @Override
        public void m_8056_() { caster.m_21573_().m_26573_(); }

        @Override
        public void m_8037_() {
            LivingEntity target = caster.m_5448_();
            if (target != null) caster.m_21563_().m_24960_(target, 10.0F, 10.0F);
        }
    }

    /**
     * Casts a spell at the caster's target: usable while it has a live target, is not casting and its
     * interval has passed; then casts for the warm-up and performs it.
     */
    public abstract static class SpellcasterUseSpellGoal extends Goal {
        private final SpellcasterIllager caster;
        private int warmup;
        private int nextCastTick;

        protected SpellcasterUseSpellGoal(SpellcasterIllager caster) { this.caster = caster; }

        @Override
        public boolean m_8036_() {
            LivingEntity target = caster.m_5448_();
            return target != null && target.m_6084_() && !caster.m_33736_() && caster.f_19797_ >= nextCastTick;
        }

        @Override
        public boolean m_8045_() {
            LivingEntity target = caster.m_5448_();
            return target != null && target.m_6084_() && warmup > 0;
        }

        @Override
        public void m_8056_() {
            // One duration feeds both the warm-up and the casting time here; vanilla takes them
            // from separate methods and also records the current spell, which this stub never asks
            // for.
            warmup = m_8089_();
            caster.spellCastingTickCount = m_8089_();
            nextCastTick = caster.f_19797_ + m_8067_();
            SoundEvent sound = m_7030_();
            if (sound != null) caster.m_5496_(sound, 1.0F, 1.0F);
        }

        @Override
        public void m_8037_() {
            if (--warmup == 0) {
                m_8130_();
                caster.m_5496_(caster.m_7894_(), 1.0F, 1.0F);
            }
        }

        protected abstract void m_8130_();

        protected abstract int m_8089_();

        protected abstract int m_8067_();

        protected abstract SoundEvent m_7030_();

        protected abstract IllagerSpell m_7269_();
    }
}
