// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.resources;

/** Names an entry (location) of a registry (registry). */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + location + "]";
    }
}
