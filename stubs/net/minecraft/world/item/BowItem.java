// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.item;

import net.minecraft.world.entity.projectile.AbstractArrow;

public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties.durability(384)); }

    public AbstractArrow customArrow(AbstractArrow arrow) { return arrow; }
}
