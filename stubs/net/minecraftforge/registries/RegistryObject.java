// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/** A registry entry by name; its value exists once registration has run. */
public class RegistryObject<T> implements Supplier<T> {
    final ResourceLocation name;
    private T value;

    RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    void set(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        // Forge throws NullPointerException here.
        if (value == null) throw new IllegalStateException(name + " is not registered yet");
        return value;
    }
}
