// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class Item {
    protected final int maxDamage;

    public Item(Properties properties) { this.maxDamage = properties.durability; }

    public ItemStack m_7968_() { return new ItemStack(this); }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public static class Properties {
        int durability;

        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }
    }
}
