/*
 * A Pillager subtype that adds a RangedMovementGoal and fires a pair of particle lasers at its
 * target from two points beside its body. In m_8107_ on a ServerLevel it first counts
 * laserCooldown down. Then, when there is a target whose m_6084_ is true and the cooldown is zero,
 * it works out both arm points from m_20154_, puffs particles there on every f_19797_ that is a
 * multiple of 5, and shoots from each arm on every multiple of 20, which resets the cooldown to
 * 67. shootLaser draws a particle line to the target's mid-height and applies damage directly,
 * halved when a held shield is raised. The remaining overrides return fixed sounds, a NEUTRAL arm
 * pose, and empty m_213945_ and m_7895_ bodies.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import ru.teltetix.nuhayupnosikillagers.entity.goals.RangedMovementGoal;

public class MechaPillager extends Pillager {
    /**
     * Zero allows a shot. It is not saved, so a loaded MechaPillager can shoot again straight
     * away.
     */
    private int laserCooldown = 0;

    public MechaPillager(EntityType<? extends Pillager> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Added after super.m_8099_, at priority 2, alongside the goals the parent registers.
        this.f_21345_.m_25352_(2, new RangedMovementGoal(this, 1.0, 6.0f, 2.0f));
    }

    /**
     * Being static, this hides Pillager.m_33307_ instead of overriding it. It starts from the
     * parent's builder and then sets five attributes.
     */
    public static AttributeSupplier.Builder m_33307_() {
        return Pillager.m_33307_()
                .m_22268_(Attributes.f_22276_, 30D)
                .m_22268_(Attributes.f_22281_, 10D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        return AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            LivingEntity target = m_5448_();
            // The decrement comes before the check, so a cooldown of 1 reaches 0 and can allow a
            // shot on the same call.
            if (laserCooldown > 0) {
                laserCooldown--;
            }
            if (target != null && target.m_6084_() && laserCooldown == 0) {
                // Lasers come out of both arms, to the left and right of the look direction
                Vec3 forward = this.m_20154_();
                // This is the horizontal perpendicular of forward: (x, y, z) becomes (-z, 0, x).
                // For example, forward (0, 0, 1) gives (-1, 0, 0), and dropping Y keeps both arms
                // at the same height.
                Vec3 right = new Vec3(-forward.f_82481_, 0, forward.f_82479_).m_82541_();
                double forwardDist = 0.5;
                double sideDist = 0.4;
                Vec3 forwardOffset = forward.m_82490_(forwardDist);
                Vec3 rightOffset = right.m_82490_(sideDist);
                Vec3 leftOffset = right.m_82490_(-sideDist);
                // Each arm point is the position plus 0.5 along forward, 0.4 to one side and 1.5
                // up. With the position at the origin and forward (0, 0, 1), the right arm is
                // (-0.4, 1.5, 0.5) and the left arm is (0.4, 1.5, 0.5).
                Vec3 rightArmPos = this.m_20182_()
                        .m_82549_(forwardOffset)
                        .m_82549_(rightOffset)
                        .m_82520_(0, 1.5, 0);
                Vec3 leftArmPos = this.m_20182_()
                        .m_82549_(forwardOffset)
                        .m_82549_(leftOffset)
                        .m_82520_(0, 1.5, 0);
                // Runs only while a target is present and the cooldown is zero, so the arm
                // particles show only while a shot is waiting.
                if (this.f_19797_ % 5 == 0) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_123762_,
                            rightArmPos.f_82479_, rightArmPos.f_82480_, rightArmPos.f_82481_,
                            1, 0.1, 0.1, 0.1, 0
                    );
                    serverLevel.m_8767_(
                            ParticleTypes.f_123762_,
                            leftArmPos.f_82479_, leftArmPos.f_82480_, leftArmPos.f_82481_,
                            1, 0.1, 0.1, 0.1, 0
                    );
                }
                // Once the cooldown reaches zero, the shot waits for the next f_19797_ that is a
                // multiple of 20. For example, if f_19797_ rises by one per call, a shot at 100
                // sets 67, the cooldown hits 0 at 167, and the next shot comes at 180.
                boolean shouldShoot = (this.laserCooldown == 0) && (this.f_19797_ % 20 == 0);
                if (shouldShoot) {
                    shootLaser(serverLevel, rightArmPos, target);
                    shootLaser(serverLevel, leftArmPos, target);
                    // This is 67 calls.
                    this.laserCooldown = 3 * 20 + 7;
                }
            }
        }
    }

    /**
     * Aims at the target's position raised by half of m_20206_. It draws particles every 0.5 along
     * the straight line and then applies damage. No block check is made, so nothing between the
     * arm and the target stops the hit.
     */
    private void shootLaser(ServerLevel level, Vec3 from, LivingEntity target) {
        Vec3 to = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0);
        Vec3 direction = to.m_82546_(from).m_82541_();
        double distance = from.m_82554_(to);
        // For a distance of 3.2, particles appear at 0, 0.5 and so on up to 3.0, seven in all. A
        // distance of 0 draws none but still deals damage.
        for (double d = 0; d < distance; d += 0.5) {
            Vec3 point = from.m_82549_(direction.m_82490_(d));
            level.m_8767_(
                    ParticleTypes.f_175834_,
                    point.f_82479_, point.f_82480_, point.f_82481_,
                    1, 0.05, 0.05, 0.05, 0
            );
        }
        // A raised shield takes durability damage and halves the hit
        if (target.m_21254_()) {
            // The main hand is checked before the off hand, so only one shield takes the 5
            // durability. A raised state with no ShieldItem in either hand still takes the full 6.
            ItemStack mainHand = target.m_21205_();
            ItemStack offHand = target.m_21206_();
            if (mainHand.m_41720_() instanceof ShieldItem) {
                mainHand.m_41622_(5, target, p -> {
                });
                // Every branch builds the damage source from this MechaPillager through m_269333_.
                // Both arms call this method, so an unshielded target takes 6 twice per volley.
                target.m_6469_(this.m_269291_().m_269333_(this), 3);
            } else if (offHand.m_41720_() instanceof ShieldItem) {
                offHand.m_41622_(5, target, p -> {
                });
                target.m_6469_(this.m_269291_().m_269333_(this), 3);
            } else {
                target.m_6469_(this.m_269291_().m_269333_(this), 6);
            }
        } else {
            target.m_6469_(this.m_269291_().m_269333_(this), 6);
        }
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
    }

    @Override
    public void m_7895_(int pWave, boolean pUnusedFalse) {
    }

    @Override
    public boolean m_7490_() {
        return false;
    }

    @Override
    public SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12008_;
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        // Plays the same f_12010_ sound at volume and pitch 1.0 whatever pPos and pBlock are.
        this.m_5496_(SoundEvents.f_12010_, 1.0f, 1.0f);
    }

    @Override
    protected int m_7302_(int pAir) {
        return pAir;
    }
}
