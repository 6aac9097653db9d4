// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42386_ = new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties());
    public static final Item f_42393_ = new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties());
    public static final Item f_42411_ = new BowItem(new Item.Properties());
}
