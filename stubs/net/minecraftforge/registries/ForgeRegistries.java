// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new Plain<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Plain<>();
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> BY_KEY = new HashMap<>();

    static {
        // Only these four vanilla entries exist here, whereas Forge's ITEMS and ENTITY_TYPES hold
        // every vanilla item and entity type.
        ITEMS.register(new ResourceLocation("minecraft", "iron_sword"), Items.f_42386_);
        ITEMS.register(new ResourceLocation("minecraft", "netherite_sword"), Items.f_42393_);
        ITEMS.register(new ResourceLocation("minecraft", "bow"), Items.f_42411_);
        ENTITY_TYPES.register(new ResourceLocation("minecraft", "vindicator"), EntityType.f_20493_);
    }

    /** The other registries (creative tabs and so on), by their key. */
    @SuppressWarnings("unchecked")
    static <T> IForgeRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (IForgeRegistry<T>) BY_KEY.computeIfAbsent(key, k -> new Plain<>());
    }

    private static class Plain<V> implements IForgeRegistry<V> {
        private final Map<V, ResourceLocation> keys = new LinkedHashMap<>();

        @Override
        public void register(ResourceLocation key, V value) {
            keys.put(value, key);
        }

        @Override
        public ResourceLocation getKey(V value) {
            return keys.get(value);
        }

        @Override
        public Iterator<V> iterator() {
            return keys.keySet().iterator();
        }
    }
}
