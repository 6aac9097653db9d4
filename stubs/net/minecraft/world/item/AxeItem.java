// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Tiers tier, float attackDamage, float attackSpeed, Properties properties) {
        // Attack speed is ignored here.
        super(attackDamage, tier, properties);
    }
}
