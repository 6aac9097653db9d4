// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.core;

/** Only named here, as the type a registry's ResourceKey points at. */
public interface Registry<T> {
}
