/*
 * Turns an adult Ice and Fire fire dragon into a ground-bound illager mount. Flying, hovering,
 * fire breathing, tackling and prey shaking are held off, stage is pinned at 4, and the attributes
 * keep maximum health at 200. Targeting and alliance checks share one rule set: any
 * AbstractIllager is an ally, the single illager rider is an ally, and that rider's non-illager
 * target is treated as a target and never as an ally. m_8107_ copies ownership and the target from
 * the illager rider before the parent step runs. m_6518_ rolls gender and variant without calling
 * the parent.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.IafDragonAttacks;
import com.github.alexthe666.iceandfire.entity.ai.DragonAIAttackMelee;
import com.github.alexthe666.iceandfire.entity.ai.DragonAILookIdle;
import com.github.alexthe666.iceandfire.entity.ai.DragonAIWander;
import com.github.alexthe666.iceandfire.entity.ai.DragonAIWatchClosest;
import com.github.alexthe666.iceandfire.entity.util.DragonUtils;
import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import com.github.alexthe666.iceandfire.misc.IafTagRegistry;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.teltetix.nuhayupnosikillagers.init.CustomIllagers;

public class IllagerDragon extends EntityFireDragon {

    public IllagerDragon(Level worldIn) {
        this(CustomIllagers.ILLAGER_DRAGON.get(), worldIn);
    }

    public IllagerDragon(EntityType<?> t, Level worldIn) {
        super(t, worldIn);
        // Age is set to 75 days. The three setters below are overridden to pass false whatever
        // their argument, so these calls only reset the parent's flags.
        this.setAgeInDays(75);
        this.setFlying(false);
        this.setHovering(false);
        this.setBreathingFire(false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the parent's baked attributes and overrides six of them; f_22276_ at 200
        // matches the value updateAttributes restores.
        return EntityDragonBase.bakeAttributes()
                .m_22268_(Attributes.f_22276_, 200.0D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22278_, 1000.0D)
                .m_22268_(Attributes.f_22284_, 15.0D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers run first in each selector, so the melee goal at 5 outranks wandering at 7
        // and the two look goals that share priority 8.
        this.f_21345_.m_25352_(5, new DragonAIAttackMelee(this, 1.5D, false));
        this.f_21345_.m_25352_(7, new DragonAIWander(this, 1.0D));
        this.f_21345_.m_25352_(8, new DragonAIWatchClosest(this, LivingEntity.class, 6.0F));
        this.f_21345_.m_25352_(8, new DragonAILookIdle(this));

        // Target order: the two owner-based goals, then whoever hurt this dragon, then players,
        // then villagers and the filtered LivingEntity goal, which share priority 5.
        this.f_21346_.m_25352_(1, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));

        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Villager.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(
                this, LivingEntity.class, true, entity -> {
            // The predicate accepts whatever the illager owner is currently targeting and
            // otherwise only villagers, players and iron golems; with a non-illager owner only the
            // second test applies.
            LivingEntity owner = this.m_269323_();
            if (owner instanceof AbstractIllager illager) {
                LivingEntity ownerTarget = illager.m_5448_();
                if (ownerTarget != null && ownerTarget == entity) {
                    return true;
                }
            }
            return entity instanceof Villager ||
                    entity instanceof Player ||
                    entity instanceof IronGolem;
        }
        ));
    }

    @Override
    protected boolean shouldTarget(Entity entity) {
        // Illagers are excluded before any rider check, so even a rider that targets another
        // illager cannot make the dragon attack it.
        if (entity instanceof AbstractIllager) {
            return false;
        }

        LivingEntity rider = this.m_6688_();
        if (rider instanceof AbstractIllager illagerRider) {
            if (entity == illagerRider) {
                return false;
            }

            if (entity instanceof LivingEntity) {
                LivingEntity target = illagerRider.m_5448_();
                if (target != null && target == entity) {
                    return true;
                }
            }
        }

        // With an illager rider, every player counts as a target even where the tag test below
        // would refuse it.
        if (entity instanceof Player && this.m_6688_() instanceof AbstractIllager) {
            return true;
        }

        // Everything else falls back to the fire-dragon target tag, or to villagers while m_21824_
        // is false.
        return !(entity instanceof AbstractIllager) && (
                DragonUtils.isDragonTargetable(entity, IafTagRegistry.FIRE_DRAGON_TARGETS) || (!this.m_21824_() && DragonUtils.isVillager(entity))
        );
    }

    @Override
    public boolean m_7327_(@NotNull Entity entityIn) {
        if (entityIn instanceof AbstractIllager) {
            return false;
        }

        // Points m_21563_ at the target with limits of 30 and 30 before an animation is chosen.
        this.m_21563_().m_24960_(entityIn, 30.0F, 30.0F);

        if (!this.isPlayingAttackAnimation()) {
            // An animation starts only when none is playing, so a swing in progress is not
            // restarted. SHAKE_PREY is rewritten to BITE, in line with setAnimation dropping
            // ANIMATION_SHAKEPREY.
            switch (this.groundAttack) {
                case BITE:
                    this.setAnimation(ANIMATION_BITE);
                    break;
                case TAIL_WHIP:
                    this.setAnimation(ANIMATION_TAILWHACK);
                    break;
                case SHAKE_PREY:
                    this.groundAttack = IafDragonAttacks.Ground.BITE;
                    this.setAnimation(ANIMATION_BITE);
                    break;
                case WING_BLAST:
                    this.setAnimation(ANIMATION_WINGBLAST);
                    break;
            }
        }
        return super.m_7327_(entityIn);
    }

    @Override
    protected boolean m_7310_(@NotNull Entity passenger) {
        // A passenger is accepted only while there is none and only if it is an AbstractIllager,
        // so at most one illager rides.
        return this.m_20197_().size() < 1 && passenger instanceof AbstractIllager;
    }

    @Override
    public boolean m_6779_(@NotNull LivingEntity target) {
        if (target instanceof AbstractIllager) {
            return false;
        }

        // Non-illager targets must pass both the parent check and DragonUtils.isAlive.
        return super.m_6779_(target) && DragonUtils.isAlive(target);
    }

    @Override
    public boolean m_7757_(@NotNull LivingEntity target, @NotNull LivingEntity owner) {
        if (target instanceof AbstractIllager) {
            return false;
        }

        // Ownership by an illager makes players valid targets even where the parent would refuse
        // them.
        if (owner instanceof AbstractIllager && target instanceof Player) {
            return true;
        }

        return super.m_7757_(target, owner);
    }

    @Override
    public void riderShootFire(Entity controller) {
        // The parent's fire is attempted only for an illager controller, on about half of calls
        // because m_188503_(2) returns 0 or 1, and only while m_6162_ is false.
        if (controller instanceof AbstractIllager &&
                this.m_217043_().m_188503_(2) == 0 &&
                !this.m_6162_()) {
            super.riderShootFire(controller);
        }
    }

    @Override
    public boolean m_7307_(@NotNull Entity entityIn) {
        // Illagers and the current rider are allies; a non-illager target of the rider is never
        // one, even if the parent would say so.
        if (entityIn instanceof AbstractIllager) {
            return true;
        }
        if (this.m_6688_() instanceof AbstractIllager illager) {
            if (entityIn == illager) {
                return true;
            }
            if (illager.m_5448_() != null && entityIn == illager.m_5448_()) {
                return false;
            }
        }
        return super.m_7307_(entityIn);
    }

    @Override
    public int getDragonStage() {
        // The stage is pinned at 4 whatever the age.
        return 4;
    }

    @Override
    public boolean isFlying() {
        return false;
    }

    @Override
    public void setFlying(boolean flying) {
        // The argument is ignored and the parent always receives false, so parent code that
        // requests flight through this setter leaves the flag off.
        super.setFlying(false);
    }

    @Override
    public boolean isHovering() {
        return false;
    }

    @Override
    public void setHovering(boolean hovering) {
        super.setHovering(false);
    }

    @Override
    protected void updateBurnTarget() {
    }

    @Override
    protected void breathFireAtPos(BlockPos burningTarget) {
    }

    @Override
    public void stimulateFire(double burnX, double burnY, double burnZ, int syncType) {
    }

    @Override
    public boolean isAllowedToTriggerFlight() {
        return false;
    }

    @Override
    protected int getFlightChancePerTick() {
        return 0;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        // The adult fire-dragon sounds are used for idle, hurt, death and roar whatever the
        // dragon's age.
        return IafSoundRegistry.FIREDRAGON_ADULT_IDLE;
    }

    @Override
    protected SoundEvent m_7975_(@NotNull DamageSource damageSourceIn) {
        return IafSoundRegistry.FIREDRAGON_ADULT_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return IafSoundRegistry.FIREDRAGON_ADULT_DEATH;
    }

    @Override
    public SoundEvent getRoarSound() {
        return IafSoundRegistry.FIREDRAGON_ADULT_ROAR;
    }

    @Override
    public String getVariantName(int variant) {
        return super.getVariantName(variant);
    }

    @Override
    public Item getVariantScale(int variant) {
        return super.getVariantScale(variant);
    }

    @Override
    public Item getVariantEgg(int variant) {
        return super.getVariantEgg(variant);
    }

    @Override
    public Item getSummoningCrystal() {
        return super.getSummoningCrystal();
    }

    @Override
    public boolean isTackling() {
        return false;
    }

    @Override
    public void setTackling(boolean tackling) {
        super.setTackling(false);
    }

    @Override
    public void m_8107_() {
        LivingEntity rider = this.m_6688_();

        if (rider instanceof AbstractIllager illager) {
            // Ownership follows the current illager rider: its UUID is written through m_21816_
            // whenever m_269323_ differs from it.
            if (m_269323_() != rider) {
                this.m_21816_(illager.m_20148_());
            }

            LivingEntity target = illager.m_5448_();

            // The rider's target is copied only when it is non-null, not an illager and m_6084_ is
            // true for it. Otherwise the target is set to null on each call before the parent step
            // runs.
            if (target != null &&
                    !(target instanceof AbstractIllager) &&
                    target.m_6084_()) {
                if (this.m_5448_() != target) {
                    this.m_6710_(target);
                }
            } else {
                this.m_6710_(null);
            }
        }

        super.m_8107_();
    }

    @Override
    public void m_8119_() {
        // On PEACEFUL the entity is passed to m_146870_, yet the parent tick still runs for this
        // call.
        if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
            this.m_146870_();
        }

        super.m_8119_();
    }

    @Override
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor worldIn, @NotNull DifficultyInstance difficultyIn,
                                @NotNull MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn,
                                @Nullable CompoundTag dataTag) {

        // The parent spawn logic is not called. The dragon gets age 75, a random gender, a variant
        // from 0 to 3, false for m_21837_ and refreshed attributes, and the incoming spawnDataIn
        // is returned as it came.
        this.setAgeInDays(75);
        this.setGender(this.m_217043_().m_188499_());
        this.setVariant(this.m_217043_().m_188503_(4));
        this.m_21837_(false);

        this.updateAttributes();

        return spawnDataIn;
    }

    @Override
    protected void updatePreyInMouth(Entity prey) {
        // Empty implementation to prevent prey handling
    }

    @Override
    public void setAnimation(Animation animation) {
        // ANIMATION_SHAKEPREY is dropped with no effect; every other animation goes to the parent.
        if (animation == ANIMATION_SHAKEPREY) {
            return;
        }
        super.setAnimation(animation);
    }

    @Override
    public void updateAttributes() {
        super.updateAttributes();
        // Runs after the parent so that its recalculation cannot change the 200 base set here, and
        // 200 is also passed to m_21153_ on every call. requireNonNull throws if the entity lacks
        // that attribute.
        Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22100_(200.0D);
        this.m_21153_(200.0F);
    }

    @Override
    public void m_19956_(@NotNull Entity passenger, @NotNull MoveFunction callback) {
        // An illager passenger is set at getRiderPosition with its m_20206_ added to Y and without
        // using callback; other passengers get the parent's placement.
        if (passenger instanceof AbstractIllager) {
            Vec3 riderPos = getRiderPosition();
            passenger.m_6034_(riderPos.f_82479_, riderPos.f_82480_ + passenger.m_20206_(), riderPos.f_82481_);
        } else {
            super.m_19956_(passenger, callback);
        }
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21643_;
    }

    @Override
    public void m_6667_(DamageSource cause) {
        // Only m_146870_ runs; the parent's m_6667_ is not called.
        this.m_146870_();
    }

    @Override
    public void setBreathingFire(boolean breathing) {
        super.setBreathingFire(false);
    }

    @Override
    public boolean isBreathingFire() {
        return false;
    }

}
