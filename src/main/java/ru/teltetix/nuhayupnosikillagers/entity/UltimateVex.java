/*
 * Defines a Vex variant with its own move control and goal set: it dives at its target's eyes,
 * wanders around m_34027_ or its own block, and refuses Raider targets. The constructor installs
 * UltimateVexMoveControl, which both movement goals drive through m_21566_().m_6849_. The charge
 * goal calls m_34042_(true) on start and m_34042_(false) on a hit or stop, and its continue check
 * requires m_34028_.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class UltimateVex extends Vex {
    public UltimateVex(EntityType<? extends Vex> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Replaces the parent's move control; both movement goals depend on its MOVE_TO handling.
        this.f_21342_ = new UltimateVexMoveControl(this);
    }

    /**
     * Shares the parent's static builder name, calls the parent builder first, then overrides six
     * attributes.
     */
    public static AttributeSupplier.Builder m_34040_() {
        return Vex.m_34040_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22281_, 4.0)
                .m_22268_(Attributes.f_22283_, 20.0)
                .m_22268_(Attributes.f_22279_, 2.25)
                .m_22268_(Attributes.f_22280_, 2.25)
                .m_22268_(Attributes.f_22277_, 32.0);
    }

    /**
     * Does not call the parent, so only these five goals apply: the charge at 4, random movement
     * at 8, a 3-block player look at 9, then targeting whoever hurt it and, after that, the
     * nearest player.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(4, new UltimateVexChargeAttackGoal(this));
        this.f_21345_.m_25352_(8, new UltimateVexRandomMoveGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    /**
     * Gives the main hand an Items.f_42386_ stack, with m_21409_ set to 0.0F for that slot.
     */
    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42386_));
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12499_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12501_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12502_;
    }

    /**
     * A Raider target is dropped entirely, so the previous target is kept rather than cleared.
     * Null is not a Raider and still reaches the parent, so clearing the target still works.
     */
    @Override
    public void m_6710_(LivingEntity target) {
        if (!(target instanceof Raider)) {
            super.m_6710_(target);
        }
    }

    class UltimateVexMoveControl extends MoveControl {
        private final UltimateVex vex;

        public UltimateVexMoveControl(UltimateVex pVex) {
            super(pVex);
            this.vex = pVex;
        }

        /**
         * Only MOVE_TO is handled. Within m_82309_ of the bounding box the control switches to
         * WAIT and halves velocity, and the division below always uses a distance at least that
         * large. Otherwise each call adds to the current velocity, so speed builds up over calls.
         */
        @Override
        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                Vec3 toGoal = new Vec3(this.f_24975_ - vex.m_20185_(), this.f_24976_ - vex.m_20186_(), this.f_24977_ - vex.m_20189_());
                double distance = toGoal.m_82553_();
                if (distance < vex.m_20191_().m_82309_()) {
                    this.f_24981_ = MoveControl.Operation.WAIT;
                    vex.m_20256_(vex.m_20184_().m_82490_(0.5));
                } else {
                    // Adds a push toward the goal scaled to 0.25 of the speed modifier per tick,
                    // divided by distance so the push has that length.
                    vex.m_20256_(vex.m_20184_().m_82549_(toGoal.m_82490_(this.f_24978_ * 0.25 / distance)));

                    // With no target the yaw follows motion; with one it faces the target.
                    // -atan2(x, z) times 57.295776 turns radians into degrees; for example, motion
                    // along +x gives atan2(1, 0) = π/2 and a yaw of -90.
                    if (vex.m_5448_() == null) {
                        Vec3 motion = vex.m_20184_();
                        vex.m_146922_(-((float) Mth.m_14136_(motion.f_82479_, motion.f_82481_)) * 57.295776F);
                        vex.f_20883_ = vex.m_146908_();
                    } else {
                        double dx = vex.m_5448_().m_20185_() - vex.m_20185_();
                        double dz = vex.m_5448_().m_20189_() - vex.m_20189_();
                        vex.m_146922_(-((float) Mth.m_14136_(dx, dz)) * 57.295776F);
                        vex.f_20883_ = vex.m_146908_();
                    }
                }
            }
        }
    }

    /**
     * Charge: it takes the target's eye position once in m_8056_ and moves there at speed 5.0. It
     * continues while the move control reports m_24995_, m_34028_ is true, and the target is
     * alive.
     */
    class UltimateVexChargeAttackGoal extends Goal {
        private final UltimateVex vex;

        public UltimateVexChargeAttackGoal(UltimateVex pVex) {
            this.vex = pVex;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity livingentity = vex.m_5448_();
            // Starts only when the move control is idle, a random roll over m_186073_(7) comes up
            // 0, and the target is more than 2 blocks away (squared distance over 4.0).
            if (livingentity != null && livingentity.m_6084_() && !vex.m_21566_().m_24995_() && vex.f_19796_.m_188503_(m_186073_(7)) == 0) {
                return vex.m_20280_(livingentity) > 4.0;
            } else {
                return false;
            }
        }

        @Override
        public boolean m_8045_() {
            return vex.m_21566_().m_24995_() && vex.m_34028_() && vex.m_5448_() != null && vex.m_5448_().m_6084_();
        }

        @Override
        public void m_8056_() {
            LivingEntity livingentity = vex.m_5448_();
            if (livingentity != null) {
                Vec3 vec3 = livingentity.m_146892_();
                vex.m_21566_().m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 5.0);
            }
            vex.m_34042_(true);
            vex.m_5496_(SoundEvents.f_12500_, 1.0F, 1.0F);
        }

        @Override
        public void m_8041_() {
            vex.m_34042_(false);
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            LivingEntity livingentity = vex.m_5448_();
            if (livingentity != null) {
                // Contact is tested against this mob's box grown by 1.5 on each side. After the
                // attack it calls m_34042_(false), the same call m_8041_ makes.
                if (vex.m_20191_().m_82400_(1.5).m_82381_(livingentity.m_20191_())) {
                    vex.m_7327_(livingentity);
                    vex.m_34042_(false);
                } else {
                    double distanceSqr = vex.m_20280_(livingentity);
                    // Within 3 blocks (squared 9.0) the destination is refreshed to the target's
                    // current eyes. Farther out, the charge keeps the position chosen in m_8056_.
                    if (distanceSqr < 9.0) {
                        Vec3 vec3 = livingentity.m_146892_();
                        vex.m_21566_().m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 5.0);
                    }
                }
            }
        }
    }

    /**
     * Wander goal: m_8045_ always returns false, so the goal ends at its first continue check.
     */
    class UltimateVexRandomMoveGoal extends Goal {
        private final UltimateVex vex;
        public UltimateVexRandomMoveGoal(UltimateVex pVex) {
            this.vex = pVex;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            return !vex.m_21566_().m_24995_() && vex.f_19796_.m_188503_(m_186073_(7)) == 0;
        }

        @Override
        public boolean m_8045_() {
            return false;
        }

        @Override
        public void m_8037_() {
            // Makes up to three random tries around m_34027_, or around the mob's own block when
            // that is null, with offsets -7..7 in x and z and -5..5 in y. For example, rolls 0, 10
            // and 14 give (-7, +5, +7). The first position passing m_46859_ becomes a
            // block-centred destination at speed 1.25; if all three fail, nothing changes.
            BlockPos center = vex.m_34027_() != null ? vex.m_34027_() : vex.m_20183_();
            for (int i = 0; i < 3; ++i) {
                BlockPos destination = center.m_7918_(vex.f_19796_.m_188503_(15) - 7, vex.f_19796_.m_188503_(11) - 5, vex.f_19796_.m_188503_(15) - 7);
                if (vex.m_9236_().m_46859_(destination)) {
                    vex.m_21566_().m_6849_(destination.m_123341_() + 0.5, destination.m_123342_() + 0.5, destination.m_123343_() + 0.5, 1.25);
                    // Turns the look control toward the destination only when there is no target.
                    if (vex.m_5448_() == null) {
                        vex.m_21563_().m_24950_(destination.m_123341_() + 0.5, destination.m_123342_() + 0.5, destination.m_123343_() + 0.5, 180.0F, 20.0F);
                    }
                    break;
                }
            }
        }
    }
}
