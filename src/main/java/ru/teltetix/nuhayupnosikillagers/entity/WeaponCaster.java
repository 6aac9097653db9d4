/*
 * Defines a spellcasting illager that fights with two summoning spells: one places four
 * LivingSword entities in a ring around its current target, and the other summons an UltimateVex
 * near itself. Both spells are inner goal classes registered in m_8099_. The sword spell shares
 * the summonCooldown counter with the outer class: each sword cast sets it to 200, and m_8107_
 * counts it down on the non-client side. Entity types come from CustomIllagers, and m_7307_
 * decides which entities count as allies.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.teltetix.nuhayupnosikillagers.init.CustomIllagers;

public class WeaponCaster extends SpellcasterIllager {
    /**
     * Ticks left before the sword spell may start again; set to 200 after each sword cast and
     * lowered in m_8107_, never going below zero.
     */
    private int summonCooldown = 0;

    public WeaponCaster(EntityType<? extends SpellcasterIllager> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Adds goals to f_21345_ and target goals to f_21346_ after the inherited ones; the casting
     * goal at priority 1 comes ahead of both spell goals at 3 and 4, and villagers and iron golems
     * share target priority 3, below players at 2.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SpellcasterIllager.SpellcasterCastingSpellGoal());
        this.f_21345_.m_25352_(2, new Raider.HoldGroundAttackGoal(this, this, 10.0F));
        this.f_21345_.m_25352_(3, new SummonSwordSpellGoal());
        this.f_21345_.m_25352_(4, new SummonUltimateVexSpellGoal());
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 15.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 15.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    public void m_8107_() {
        super.m_8107_();
        // Counts down only while f_46443_ is false and the counter is positive, so summonCooldown
        // rests at zero.
        if (!this.m_9236_().f_46443_ && this.summonCooldown > 0) {
            this.summonCooldown--;
        }
    }

    /**
     * Places a sword at each quarter turn on a circle of radius 2.5 around the target; with the
     * target at x=10, z=10, angle 0 gives (12.5, 10) and angle 90 gives (10, 12.5), apart from a
     * cosine rounding error near 1e-16.
     */
    private void summonSwords() {
        // Does nothing on a level that is not a ServerLevel or when there is no target.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            if (this.m_5448_() != null) {
                LivingEntity target = this.m_5448_();
                double[] angles = {0, 90, 180, 270};
                for (double angle : angles) {
                    LivingSword sword = CustomIllagers.BLADE.get().m_20615_(serverLevel);
                    // A null result skips only that sword; the swords at the remaining angles are
                    // still placed.
                    if (sword != null) {
                        double rad = Math.toRadians(angle);
                        double radius = 2.5;
                        double x = target.m_20185_() + Math.cos(rad) * radius;
                        double z = target.m_20189_() + Math.sin(rad) * radius;
                        Level level = this.m_9236_();
                        BlockPos groundPos = null;
                        // Scans down from the target's floored height over at most 11 positions,
                        // stopping at the first block whose state passes m_280296_ with a block
                        // above that passes m_60795_, and stands the sword in that upper block.
                        for(int yCheck = 0; yCheck <= 10; ++yCheck) {
                            BlockPos checkPos = new BlockPos((int)Math.floor(x), (int)Math.floor(target.m_20186_()) - yCheck, (int)Math.floor(z));
                            if (level.m_8055_(checkPos).m_280296_() && level.m_8055_(checkPos.m_7494_()).m_60795_()) {
                                groundPos = checkPos.m_7494_();
                                break;
                            }
                        }

                        // When no position in the scan qualifies, the sword goes at the target's
                        // own floored height.
                        if (groundPos == null) {
                            groundPos = new BlockPos((int)Math.floor(x), (int)Math.floor(target.m_20186_()), (int)Math.floor(z));
                        }

                        // Only the height comes from the block position; x and z keep their
                        // fractional values from the circle.
                        double y = groundPos.m_123342_();
                        sword.m_6034_(x, y, z);
                        double dx = target.m_20185_() - x;
                        double dz = target.m_20189_() - z;
                        // Yaw points from the sword toward the target: for the sword at angle 0,
                        // dx is -2.5 and dz is 0, so atan2 gives 180 degrees and the stored
                        // rotation is 90.
                        float yaw = (float)Math.toDegrees(Math.atan2(dz, dx));
                        sword.m_146922_(yaw - 90.0F);
                        sword.f_20883_ = yaw - 90.0F;
                        // The owner is set before m_7967_ adds the sword to the level.
                        sword.setOwner(this);
                        serverLevel.m_7967_(sword);
                    }
                }
            }
        }
    }

    protected SoundEvent m_7894_() {
        return SoundEvents.f_11862_;
    }

    /**
     * Starts from Monster.m_33035_ and overrides four attributes with 0.35, 100, 100 and 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35F).m_22268_(Attributes.f_22277_, 100.0).m_22268_(Attributes.f_22276_, 100.0).m_22268_(Attributes.f_22281_, 0.0);
    }

    @NotNull
    public SoundEvent m_7930_() {
        return SoundEvents.f_12308_;
    }

    public void m_7895_(int wave, boolean unusedFalse) {
    }

    public IllagerArmPose m_6768_() {
        // Shows the SPELLCASTING pose while m_33736_ is true and CROSSED otherwise.
        return this.m_33736_() ? IllagerArmPose.SPELLCASTING : IllagerArmPose.CROSSED;
    }

    /**
     * Besides the inherited allies, treats any Raider, or any living entity whose m_6336_ is
     * MobType.f_21643_, as an ally, but only when neither side has an m_5647_ team; a Raider on a
     * team returns false here.
     */
    public boolean m_7307_(Entity entity) {
        if (super.m_7307_(entity)) {
            return true;
        } else {
            if (entity instanceof LivingEntity livingentity) {
                if (livingentity.m_6336_() == MobType.f_21643_ || entity instanceof Raider) {
                    return this.m_5647_() == null && entity.m_5647_() == null;
                }
            }
            return false;
        }
    }

    /**
     * Sword spell: it cannot start without a target or while summonCooldown is above zero, and a
     * cast that still finds a target runs summonSwords and restarts the cooldown at 200.
     */
    class SummonSwordSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
        SummonSwordSpellGoal() {
            super(WeaponCaster.this);
        }

        protected int m_8089_() {
            return 30;
        }

        protected int m_8067_() {
            return 200;
        }

        @Nullable
        protected SoundEvent m_7030_() {
            return SoundEvents.f_11868_;
        }

        protected SpellcasterIllager.IllagerSpell m_7269_() {
            return IllagerSpell.FANGS;
        }

        public boolean m_8036_() {
            if (WeaponCaster.this.m_5448_() == null) {
                return false;
            } else if (WeaponCaster.this.summonCooldown > 0) {
                return false;
            } else {
                return super.m_8036_();
            }
        }

        protected void m_8130_() {
            // The target is checked again at cast time; without one, no swords appear and the
            // cooldown is left unchanged.
            if (WeaponCaster.this.m_5448_() != null) {
                WeaponCaster.this.summonSwords();
                WeaponCaster.this.summonCooldown = 200;
            }
        }
    }

    /**
     * Vex spell: it may start only when the inherited checks pass and no UltimateVex matching
     * vexCountTargeting is found in the caster's box grown by 16.
     */
    class SummonUltimateVexSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
        /**
         * Limits the vex search to 16 blocks, the same amount by which m_8036_ grows the search
         * box.
         */
        private final TargetingConditions vexCountTargeting = TargetingConditions.m_148353_().m_26883_(16.0).m_148355_().m_26893_();

        SummonUltimateVexSpellGoal() {
            super(WeaponCaster.this);
        }

        public boolean m_8036_() {
            if (!super.m_8036_()) {
                return false;
            } else {
                int vexCount = WeaponCaster.this.m_9236_().m_45971_(UltimateVex.class, this.vexCountTargeting, WeaponCaster.this, WeaponCaster.this.m_20191_().m_82400_(16.0)).size();
                // A count of zero is the only value that lets the spell start.
                return vexCount < 1;
            }
        }

        protected int m_8089_() {
            return 100;
        }

        protected int m_8067_() {
            return 600;
        }

        protected void m_8130_() {
            ServerLevel serverLevel = (ServerLevel)WeaponCaster.this.m_9236_();

            // Picks a spot 1 block up and offset by -2 to 2 in both x and z, since m_188503_(5)
            // yields 0 to 4; rolls of 0 and 4 give an offset of (-2, 1, 2).
            BlockPos blockPos = WeaponCaster.this.m_20183_().m_7918_(-2 + WeaponCaster.this.f_19796_.m_188503_(5), 1, -2 + WeaponCaster.this.f_19796_.m_188503_(5));
            UltimateVex ultimateVex = CustomIllagers.ULTIMATE_VEX.get().m_20615_(WeaponCaster.this.m_9236_());
            if (ultimateVex != null) {
                ultimateVex.m_20035_(blockPos, 0.0F, 0.0F);
                // m_6518_ runs with the difficulty at the spawn block and MOB_SUMMONED; then
                // m_33994_ links the vex to this caster and m_34033_ gives it the spawn block.
                ultimateVex.m_6518_(serverLevel, WeaponCaster.this.m_9236_().m_6436_(blockPos), MobSpawnType.MOB_SUMMONED, null, null);
                ultimateVex.m_33994_(WeaponCaster.this);
                ultimateVex.m_34033_(blockPos);
                // The argument is 20 times a value from 60 to 179, so it ranges from 1200 to 3580.
                ultimateVex.m_33987_(20 * (60 + WeaponCaster.this.f_19796_.m_188503_(120)));
                // The vex is added to the level only after all of its setup above.
                serverLevel.m_47205_(ultimateVex);
            }

        }

        protected SoundEvent m_7030_() {
            return SoundEvents.f_11868_;
        }

        protected IllagerSpell m_7269_() {
            return IllagerSpell.SUMMON_VEX;
        }
    }
}
