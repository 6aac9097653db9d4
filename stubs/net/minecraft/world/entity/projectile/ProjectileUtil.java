// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ProjectileUtil {
    /** An arrow shot by the mob, placed just below its eyes. */
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack projectile, float distanceFactor) {
        // This stub ignores the projectile stack and the distance factor, unlike Minecraft.
        Arrow arrow = EntityType.ARROW.m_20615_(shooter.m_9236_());
        arrow.m_6034_(shooter.m_20185_(), shooter.m_146892_().f_82480_ - 0.1, shooter.m_20189_());
        arrow.m_5602_(shooter);
        return arrow;
    }

    public static InteractionHand getWeaponHoldingHand(LivingEntity entity, Predicate<Item> isWeapon) {
        return isWeapon.test(entity.m_21205_().m_41720_()) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }
}
