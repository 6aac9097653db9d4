/*
 * A wooden-tier sword whose hit handler, when a Player attacker passes the m_36403_ check, pushes
 * the target along the attacker's m_20154_ direction, scaled down by the target's Resistance
 * attribute. It sometimes also stores a knocked-out marker on the target, then defers to the
 * normal sword hit.
 */
package ru.teltetix.nuhayupnosikillagers.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.phys.Vec3;

public class PrimalBat extends SwordItem {
    public PrimalBat() {
        super(Tiers.WOOD, 3, -2.4F, new Item.Properties());
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && player.m_36403_(0.0F) >= 0.9F) {

            Vec3 lookAngle = attacker.m_20154_();

            double Resistance = target.m_21133_(Attributes.f_22278_);
            // With Resistance 0 the push is 1.05 horizontally and 0.5 upward; with Resistance 0.5
            // it drops to 0.55 and 0.25.
            double horizontal = 1.05 - Resistance;
            double vertical = 0.5 * (1.0 - Resistance);
            double x = lookAngle.f_82479_ * horizontal;
            double z = lookAngle.f_82481_ * horizontal;

            target.m_20334_(x, vertical, z);

            if (target.m_217043_().m_188501_() < 0.3F) {
                CompoundTag tag = target.getPersistentData();
                tag.m_128405_("knocked_out", 50);
            }
        }

        // Runs whether or not the push fired.
        return super.m_7579_(stack, target, attacker);
    }
}
