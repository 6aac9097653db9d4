// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.item;

public class DiggerItem extends Item {
    private final float attackDamage;

    public DiggerItem(float attackDamage, Tiers tier, Properties properties) {
        super(properties.durability(tier.uses));
        this.attackDamage = attackDamage + tier.attackDamageBonus;
    }

    public float m_41008_() { return attackDamage; }
}
