// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/** Entries in registration order, each under its name. */
public interface IForgeRegistry<V> extends Iterable<V> {
    void register(ResourceLocation key, V value);

    ResourceLocation getKey(V value);
}
