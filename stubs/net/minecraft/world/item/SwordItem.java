// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(Tiers tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.durability(tier.uses));
        // Attack speed is ignored here.
        this.attackDamage = attackDamage + tier.attackDamageBonus;
    }

    public float m_43299_() { return attackDamage; }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, e -> {});
        return true;
    }
}
