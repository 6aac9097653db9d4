/*
 * A Vindicator subtype that puts a PRIMAL_BAT stack in its main hand during m_213945_. On each
 * m_7327_ against a LivingEntity, it sets the target's motion along its own m_20154_, reduced by
 * the target's f_22278_ value, and about 30% of the time writes knocked_out = 50 into the target's
 * persistent data. It then hands the attack to the Vindicator code. The static builder and the
 * fixed overrides set its stats and its ATTACKING arm pose.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import ru.teltetix.nuhayupnosikillagers.init.IllagerItems;

public class PrimalVindicator extends Vindicator {
    public PrimalVindicator(EntityType<? extends Vindicator> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        super.m_213945_(pRandom, pDifficulty);
        ItemStack weapon = IllagerItems.PRIMAL_BAT.get().m_7968_();
        // Runs after super, so this stack replaces whatever the parent placed in MAINHAND.
        this.m_8061_(EquipmentSlot.MAINHAND, weapon);
    }

    @Override
    public void m_7895_(int pWave, boolean pUnusedFalse) {
    }

    @Override
    public boolean m_5912_() {
        return true;
    }

    public static AttributeSupplier.Builder m_34104_() {
        // Static, so this hides the parent's method of the same name. It builds on
        // Monster.m_33035_, not on the Vindicator's builder.
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.33F).m_22268_(Attributes.f_22277_, 12.0D)
                .m_22268_(Attributes.f_22276_, 30D).m_22268_(Attributes.f_22281_, 6.0D);
    }

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        return AbstractIllager.IllagerArmPose.ATTACKING;
    }

    @Override
    public boolean m_7327_(Entity pTarget) {
        if (pTarget instanceof LivingEntity livingTarget) {
            // Launch the target forward, weakened by its knockback resistance
            Vec3 lookAngle = this.m_20154_();
            double Resistance = livingTarget.m_21133_(Attributes.f_22278_);
            // With a resistance of 0, horizontal is 2.05 and vertical is 0.9. With 1, they are
            // 1.05 and 0. Only the X and Z of the look vector are used, so a look angled up or
            // down gives a smaller push.
            double horizontal = (2.05 - Resistance);
            double vertical = (0.90 * (1.0 - Resistance));
            livingTarget.m_20334_(
                    lookAngle.f_82479_ * horizontal,
                    vertical,
                    lookAngle.f_82481_ * horizontal
            );
            // The roll uses the target's own random source. Any earlier knocked_out value is
            // overwritten with 50.
            if (livingTarget.m_217043_().m_188501_() < 0.3f) {
                CompoundTag tag = livingTarget.getPersistentData();
                tag.m_128405_("knocked_out", 50);
            }
        }
        // The motion and the tag are applied before this call, so they stay even if the parent
        // attack returns false.
        return super.m_7327_(pTarget);
    }

    @Override
    public boolean m_7490_() {
        return false;
    }
}
