// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla tabs the stand-in knows. */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256797_ = tab("combat");
    public static final ResourceKey<CreativeModeTab> f_256731_ = tab("spawn_eggs");

    private static ResourceKey<CreativeModeTab> tab(String name) {
        return new ResourceKey<>(Registries.f_279569_.location(), new ResourceLocation("minecraft", name));
    }
}
