/*
 * Registers the mod's items, namely spawn eggs for most of the custom entities plus one PrimalBat
 * item, under the same namespace as the entity register. Each egg is given the entity's
 * RegistryObject instead of the EntityType, so ForgeSpawnEggItem reads the type through that
 * supplier when it needs it rather than when the item is built. The two Ice and Fire eggs follow
 * the same conditional pattern as their entity types.
 */
package ru.teltetix.nuhayupnosikillagers.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ru.teltetix.nuhayupnosikillagers.items.PrimalBat;
import ru.teltetix.nuhayupnosikillagers.utils.CompatUtils;

public class IllagerItems {
    /**
     * The namespace string matches the one in CustomIllagers, so each egg's id sits beside its
     * entity's id.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "nuhayupnosikillagers");

    /**
     * The two ints are passed as the colour arguments of ForgeSpawnEggItem; DAMAGED_VINDICATOR,
     * PRIMAL_VINDICATOR and WEAPON_CASTER eggs share the same pair.
     */
    public static final RegistryObject<Item> DAMAGED_VINDICATOR_SPAWN_EGG = REGISTRY.register("damaged_vindicator_spawn_egg", () -> new ForgeSpawnEggItem(CustomIllagers.DAMAGED_VINDICATOR, 9804699, 2580065, new Item.Properties()));
    /**
     * PrimalBat::new serves as the supplier, so PrimalBat needs a no-argument constructor.
     */
    public static final RegistryObject<Item> PRIMAL_BAT = REGISTRY.register("primal_bat", PrimalBat::new);
    public static final RegistryObject<Item> PRIMAL_VINDICATOR_SPAWN_EGG = REGISTRY.register("primal_vindicator_spawn_egg",() -> new ForgeSpawnEggItem(CustomIllagers.PRIMAL_VINDICATOR, 9804699, 2580065, new Item.Properties()));
    public static final RegistryObject<Item> TIME_PORTAL_SPAWN_EGG = REGISTRY.register("time_portal_spawn_egg",() -> new ForgeSpawnEggItem(CustomIllagers.TIME_PORTAL, 1710638, 8072590, new Item.Properties()));
    public static final RegistryObject<Item> MECHA_PILLAGER_SPAWN_EGG = REGISTRY.register("mecha_pillager_spawn_egg",() -> new ForgeSpawnEggItem(CustomIllagers.MECHA_PILLAGER, 3815994, 9109504, new Item.Properties()));
    public static final RegistryObject<Item> TIME_PORTAL_SUMMONER_SPAWN_EGG = REGISTRY.register("time_portal_summoner_spawn_egg",() -> new ForgeSpawnEggItem(CustomIllagers.TIMEPORTALSUMMONER, 11789820, 2733814, new Item.Properties()));
    public static final RegistryObject<Item> WEAPON_CASTER_SPAWN_EGG = REGISTRY.register("weapon_caster_spawn_egg",() -> new ForgeSpawnEggItem(CustomIllagers.WEAPON_CASTER, 9804699, 2580065, new Item.Properties()));
    /**
     * Inside the true branch CustomIllagers.ILLAGER_DRAGON is non-null because its field uses the
     * same check; when false the field is null and nothing is registered under this id.
     */
    public static final RegistryObject<Item> ILLAGER_DRAGON_SPAWN_EGG = CompatUtils.IsIceAndFireLoaded() ? REGISTRY.register("illager_dragon_spawn_egg",() -> new ForgeSpawnEggItem(CustomIllagers.ILLAGER_DRAGON, 2580065, 6797046, new Item.Properties())) : null;
    public static final RegistryObject<Item> DRAGON_RIDER_SPAWN_EGG = CompatUtils.IsIceAndFireLoaded() ? REGISTRY.register("dragon_rider_spawn_egg", () -> new ForgeSpawnEggItem(CustomIllagers.DRAGON_RIDER, 2580065, 6797046, new Item.Properties())) : null;


}
