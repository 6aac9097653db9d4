// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public abstract class AbstractIllager extends Raider {
    protected AbstractIllager(EntityType<? extends AbstractIllager> type, Level level) { super(type, level); }

    @Override
    public MobType m_6336_() { return MobType.ILLAGER; }

    public IllagerArmPose m_6768_() { return IllagerArmPose.CROSSED; }

    /** Illagers without teams are allies of each other. */
    @Override
    public boolean m_7307_(Entity other) {
        return super.m_7307_(other) || other instanceof LivingEntity living && living.m_6336_() == MobType.ILLAGER
                && m_5647_() == null && other.m_5647_() == null;
    }

    public enum IllagerArmPose { CROSSED, ATTACKING, SPELLCASTING, BOW_AND_ARROW, CROSSBOW_HOLD, CROSSBOW_CHARGE, CELEBRATING, NEUTRAL }
}
