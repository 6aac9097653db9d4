// Stand-in for Ice and Fire: a plain replacement so the mod builds and runs here.
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.citadel.animation.Animation;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A dragon on the ground: age in days (growing each tick unless aging is disabled), a stage from
 * the age, plain flags for flight, hovering, fire breath and tackling, and one attack animation.
 */
public abstract class EntityDragonBase extends TamableAnimal {
    public static final Animation ANIMATION_BITE = Animation.create(15);
    public static final Animation ANIMATION_SHAKEPREY = Animation.create(65);
    public static final Animation ANIMATION_TAILWHACK = Animation.create(40);
    public static final Animation ANIMATION_WINGBLAST = Animation.create(50);
    private static final int TICKS_PER_DAY = 24000;

    public IafDragonAttacks.Ground groundAttack = IafDragonAttacks.Ground.BITE;
    private Animation animation;
    private int animationTick;
    private long age;
    private boolean agingDisabled, male, flying, hovering, breathingFire, tackling;
    private int variant;

    @SuppressWarnings("unchecked")
    protected EntityDragonBase(EntityType<?> type, Level level) {
        super((EntityType<? extends TamableAnimal>) type, level);
    }

    public static AttributeSupplier.Builder bakeAttributes() {
        return Mob.createMobAttributes()
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22280_, 0.2D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22284_, 4.0D);
    }

    public abstract String getVariantName(int variant);

    public abstract Item getVariantScale(int variant);

    public abstract Item getVariantEgg(int variant);

    public abstract Item getSummoningCrystal();

    public abstract SoundEvent getRoarSound();

    public int getAgeInDays() {
        return (int) (age / TICKS_PER_DAY);
    }

    public void setAgeInDays(int days) {
        this.age = (long) days * TICKS_PER_DAY;
    }

    public void setAgingDisabled(boolean disabled) {
        this.agingDisabled = disabled;
    }

    public void setGender(boolean male) {
        this.male = male;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    /** One stage per 25 days of age, from 1 to 5. */
    public int getDragonStage() {
        return Math.min(5, 1 + getAgeInDays() / 25);
    }

    /** Max health grows with the stage; health is kept within it. */
    public void updateAttributes() {
        m_21051_(Attributes.f_22276_).m_22100_(40.0D * getDragonStage());
        m_21153_(Math.min(m_21223_(), m_21233_()));
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public boolean isHovering() {
        return hovering;
    }

    public void setHovering(boolean hovering) {
        this.hovering = hovering;
    }

    public boolean isBreathingFire() {
        return breathingFire;
    }

    public void setBreathingFire(boolean breathing) {
        this.breathingFire = breathing;
    }

    public boolean isTackling() {
        return tackling;
    }

    public void setTackling(boolean tackling) {
        this.tackling = tackling;
    }

    protected boolean shouldTarget(Entity entity) {
        return entity instanceof LivingEntity && !m_7307_(entity);
    }

    /** The rider asks for fire. */
    public void riderShootFire(Entity controller) {
        setBreathingFire(true);
    }

    protected void updateBurnTarget() {
        LivingEntity target = m_5448_();
        if (target != null) {
            breathFireAtPos(target.m_20183_());
        }
    }

    protected void breathFireAtPos(BlockPos pos) {
        stimulateFire(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 1);
    }

    /** Sets alight every other living entity in the block at the given point. */
    public void stimulateFire(double burnX, double burnY, double burnZ, int syncType) {
        // syncType is ignored here and only living entities in one block are set alight, whereas
        // Ice and Fire uses syncType to send the fire between server and client.
        BlockPos pos = BlockPos.containing(burnX, burnY, burnZ);
        for (LivingEntity entity : m_9236_().m_45976_(LivingEntity.class, new AABB(pos))) {
            if (entity != this) {
                entity.m_20254_(5);
            }
        }
    }

    public boolean isAllowedToTriggerFlight() {
        return !isFlying();
    }

    /** Chance in 1000, each tick, to take off. */
    protected int getFlightChancePerTick() {
        return 1;
    }

    /** Holds the prey at the dragon's mouth. */
    protected void updatePreyInMouth(Entity prey) {
        prey.m_6034_(m_20185_(), m_20227_(0.75D), m_20189_());
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
        this.animationTick = 0;
    }

    public boolean isPlayingAttackAnimation() {
        return animation == ANIMATION_BITE || animation == ANIMATION_SHAKEPREY
                || animation == ANIMATION_TAILWHACK || animation == ANIMATION_WINGBLAST;
    }

    /** Where a rider sits: on the dragon's back. */
    public Vec3 getRiderPosition() {
        return new Vec3(m_20185_(), m_20227_(1.0D), m_20189_());
    }

    /** Hurts the target, then picks the next ground attack at random. */
    @Override
    public boolean m_7327_(Entity target) {
        IafDragonAttacks.Ground[] attacks = IafDragonAttacks.Ground.values();
        groundAttack = attacks[m_217043_().m_188503_(attacks.length)];
        return super.m_7327_(target);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!agingDisabled) {
            age++;
        }
        if (animation != null && ++animationTick >= animation.getDuration()) {
            setAnimation(null);
        }
        if (animation == ANIMATION_SHAKEPREY && m_5448_() != null) {
            updatePreyInMouth(m_5448_());
        }
    }

    @Override
    public void m_8107_() {
        if (isAllowedToTriggerFlight() && m_217043_().m_188503_(1000) < getFlightChancePerTick()) {
            setFlying(true);
        }
        if (isBreathingFire()) {
            updateBurnTarget();
        }
        super.m_8107_();
    }
}
