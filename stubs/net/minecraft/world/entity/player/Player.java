// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private int attackStrengthTicker = 100;

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1)
                .m_22268_(Attributes.f_22283_, 4.0);
    }

    @Override
    public void m_8119_() {
        attackStrengthTicker++;
        super.m_8119_();
    }

    /** 1 when the attack has recharged; low right after a swing. */
    public float m_36403_(float partialTick) {
        float delay = (float) (20.0 / m_21133_(Attributes.f_22283_));
        return Math.min(1.0F, (attackStrengthTicker + partialTick) / delay);
    }

    /** Hits the target with this player's damage, scaled by the attack strength; the held item reacts to a hit that lands. */
    public void attack(Entity target) {
        if (!(target instanceof LivingEntity living)) return;
        ItemStack weapon = m_21205_();
        float damage = (float) m_21133_(Attributes.f_22281_) + (weapon.m_41720_() instanceof SwordItem sword ? sword.m_43299_() : 0);
        float strength = m_36403_(0.5F);
        damage *= 0.2F + strength * strength * 0.8F;
        if (living.m_6469_(m_269291_().playerAttack(this), damage) && !weapon.isEmpty()) {
            weapon.m_41720_().m_7579_(weapon, living, this);
        }
        attackStrengthTicker = 0;
    }
}
