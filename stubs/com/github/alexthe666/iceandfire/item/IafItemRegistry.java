// Stand-in for Ice and Fire: a plain replacement so the mod builds and runs here.
package com.github.alexthe666.iceandfire.item;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class IafItemRegistry {
    private static final Item STAFF = new Item(new Item.Properties());
    public static final Supplier<Item> DRAGON_STAFF = () -> STAFF;
    public static final Item FIRE_DRAGON_SCALES = new Item(new Item.Properties());
    public static final Item FIRE_DRAGON_EGG = new Item(new Item.Properties());
    public static final Item SUMMONING_CRYSTAL_FIRE = new Item(new Item.Properties());
}
