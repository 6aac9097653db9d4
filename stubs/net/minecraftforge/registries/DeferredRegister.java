// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/** Collects entries of one namespace and puts them in their registry when registration fires. */
public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(ForgeRegistries.byKey(key), modid);
    }

    /**
     * The entry's type I comes from where the result goes: the mod's illager dragon builder yields an
     * EntityType<Entity> (its constructor reference is overloaded, so the builder cannot infer more).
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends T> sup) {
        RegistryObject<I> obj = new RegistryObject<>(new ResourceLocation(modid, name));
        // A repeated name gives a second entry; Forge throws on duplicates.
        entries.put(obj, sup);
        return obj;
    }

    public void register(IEventBus bus) {
        bus.addListener(this::onRegister);
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        // Forge acts only on its own registry's RegisterEvent.
        entries.forEach((obj, sup) -> {
            T value = sup.get();
            registry.register(obj.name, value);
            ((RegistryObject<T>) obj).set(value);
        });
    }
}
