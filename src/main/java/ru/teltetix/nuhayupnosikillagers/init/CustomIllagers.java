/*
 * Declares the mod's entity types through a Forge deferred register and supplies an attribute set
 * for each one when Forge asks. Each field holds a RegistryObject whose lambda runs only when the
 * entity registry event fires, so the EntityType exists only after that point. registerAttributes
 * later reads each holder with get() and pairs the type with a finished attribute builder. Two
 * types depend on Ice and Fire being loaded: their fields are null otherwise, and the attribute
 * method repeats the same check before touching them.
 */
package ru.teltetix.nuhayupnosikillagers.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ru.teltetix.nuhayupnosikillagers.entity.DamagedVindicator;
import ru.teltetix.nuhayupnosikillagers.entity.DragonRider;
import ru.teltetix.nuhayupnosikillagers.entity.IllagerDragon;
import ru.teltetix.nuhayupnosikillagers.entity.LivingBlueFire;
import ru.teltetix.nuhayupnosikillagers.entity.LivingSword;
import ru.teltetix.nuhayupnosikillagers.entity.MechaPillager;
import ru.teltetix.nuhayupnosikillagers.entity.PrimalVindicator;
import ru.teltetix.nuhayupnosikillagers.entity.TimePortal;
import ru.teltetix.nuhayupnosikillagers.entity.TimePortalSummoner;
import ru.teltetix.nuhayupnosikillagers.entity.UltimateVex;
import ru.teltetix.nuhayupnosikillagers.entity.WeaponCaster;
import ru.teltetix.nuhayupnosikillagers.utils.CompatUtils;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CustomIllagers {
    /**
     * REGISTRY has to come first because static fields initialize in source order; every register
     * call below dereferences it and would hit null if it were declared lower.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "nuhayupnosikillagers");

    /**
     * Each lambda runs once, when Forge creates the entry, and its last builder call gets the same
     * id string as the registry name; DAMAGED_VINDICATOR, PRIMAL_VINDICATOR, MECHA_PILLAGER,
     * TIMEPORTALSUMMONER and WEAPON_CASTER all use the arguments 0.6f, 1.9f, 128 and 1.
     */
    public static final RegistryObject<EntityType<DamagedVindicator>> DAMAGED_VINDICATOR = REGISTRY.register("damaged_vindicator", () -> EntityType.Builder.m_20704_(DamagedVindicator::new, MobCategory.MONSTER)
            .m_20699_(0.6f, 1.9f)
            .m_20702_(128)
            .m_20717_(1)
            .m_20712_("damaged_vindicator"));
    public static final RegistryObject<EntityType<PrimalVindicator>> PRIMAL_VINDICATOR = REGISTRY.register("primal_vindicator", () -> EntityType.Builder.m_20704_(PrimalVindicator::new, MobCategory.MONSTER)
            .m_20699_(0.6f, 1.9f)
            .m_20702_(128)
            .m_20717_(1)
            .m_20712_("primal_vindicator"));
    public static final RegistryObject<EntityType<TimePortal>> TIME_PORTAL = REGISTRY.register("time_portal", () -> EntityType.Builder.m_20704_(TimePortal::new,MobCategory.MONSTER)
            .m_20699_(1.0f, 2.2f)
            .m_20702_(128)
            .m_20717_(1)
            .m_20712_("time_portal"));
    public static final RegistryObject<EntityType<MechaPillager>> MECHA_PILLAGER = REGISTRY.register("mecha_pillager",() -> EntityType.Builder.m_20704_(MechaPillager::new,MobCategory.MONSTER)
            .m_20699_(0.6f, 1.9f)
            .m_20702_(128)
            .m_20717_(1)
            .m_20712_("mecha_pillager"));
    public static final RegistryObject<EntityType<TimePortalSummoner>> TIMEPORTALSUMMONER = REGISTRY.register("time_portal_summoner", () -> EntityType.Builder.m_20704_(TimePortalSummoner::new,MobCategory.MONSTER)
            .m_20699_(0.6f, 1.9f)
            .m_20702_(128)
            .m_20717_(1)
            .m_20712_("time_portal_summoner"));
    /**
     * SOUL_FIRE and BLADE both take 0.8f, 0.8f and add an m_20719_() call; note that the
     * LivingBlueFire type lives under the id "soul_fire" and the LivingSword type under "blade",
     * so ids do not follow the class names.
     */
    public static final RegistryObject<EntityType<LivingBlueFire>> SOUL_FIRE = REGISTRY.register("soul_fire", () -> EntityType.Builder.m_20704_(LivingBlueFire::new,MobCategory.MONSTER)
            .m_20699_(0.8f, 0.8f)
            .m_20702_(128)
            .m_20717_(1)
            .m_20719_()
            .m_20712_("soul_fire"));
    public static final RegistryObject<EntityType<LivingSword>> BLADE = REGISTRY.register("blade", () -> EntityType.Builder.m_20704_(LivingSword::new,MobCategory.MONSTER)
            .m_20699_(0.8f, 0.8f)
            .m_20702_(128)
            .m_20717_(1)
            .m_20719_()
            .m_20712_("blade"));
    public static final RegistryObject<EntityType<WeaponCaster>> WEAPON_CASTER = REGISTRY.register("weapon_caster", () -> EntityType.Builder.m_20704_(WeaponCaster::new,MobCategory.MONSTER)
            .m_20699_(0.6f, 1.9f)
            .m_20702_(128)
            .m_20717_(1)
            .m_20712_("weapon_caster"));
    public static final RegistryObject<EntityType<UltimateVex>> ULTIMATE_VEX = REGISTRY.register("ultimate_vex", () -> EntityType.Builder.m_20704_(UltimateVex::new,MobCategory.MONSTER)
            .m_20699_(0.8f, 1.6f)
            .m_20702_(128)
            .m_20717_(1)
            .m_20712_("ultimate_vex"));
    // Ice and Fire entities are only registered when that mod is present; otherwise null
    public static final RegistryObject<EntityType<IllagerDragon>> ILLAGER_DRAGON = CompatUtils.IsIceAndFireLoaded() ? REGISTRY.register("illager_dragon",() -> EntityType.Builder.m_20704_(IllagerDragon::new,MobCategory.MONSTER)
            .m_20699_(1f, 1f)
            .m_20719_()
            .m_20702_(800)
            .m_20717_(1)
            .m_20712_("illager_dragon")) : null;
    /**
     * When Ice and Fire is absent, no entry is added under "dragon_rider" and the field stays
     * null, so every get() on it must sit behind the same CompatUtils check; like ILLAGER_DRAGON
     * it passes 800 where the other types pass 128.
     */
    public static final RegistryObject<EntityType<DragonRider>> DRAGON_RIDER = CompatUtils.IsIceAndFireLoaded() ? REGISTRY.register("dragon_rider",() -> EntityType.Builder.m_20704_(DragonRider::new,MobCategory.MONSTER)
            .m_20699_(0.6f, 1.9f)
            .m_20719_()
            .m_20702_(800)
            .m_20717_(1)
            .m_20712_("dragon_rider")) :null;


    /**
     * Each put pairs a living entity type with a finished attribute builder; the get() calls work
     * here because the entity registry is filled before this event is posted.
     */
    @SubscribeEvent
    public static void registerAttributes(final EntityAttributeCreationEvent event) {
        // DAMAGED_VINDICATOR takes Vindicator's attribute factory directly, while the next line
        // calls the same-named static through PrimalVindicator, which resolves to
        // PrimalVindicator's own static if it declares one and to Vindicator's otherwise.
        event.put(DAMAGED_VINDICATOR.get(), Vindicator.m_34104_().m_22265_());
        event.put(PRIMAL_VINDICATOR.get(), PrimalVindicator.m_34104_().m_22265_());
        event.put(TIME_PORTAL.get(), TimePortal.createAttributes().m_22265_());
        // MechaPillager reaches m_33307_ through its own class name, while DRAGON_RIDER below
        // calls it on Pillager itself.
        event.put(MECHA_PILLAGER.get(),MechaPillager.m_33307_().m_22265_());
        event.put(TIMEPORTALSUMMONER.get(),TimePortalSummoner.createAttributes().m_22265_());
        event.put(SOUL_FIRE.get(),LivingBlueFire.createAttributes().m_22265_());
        event.put(BLADE.get(),LivingSword.createAttributes().m_22265_());
        event.put(WEAPON_CASTER.get(),WeaponCaster.createAttributes().m_22265_());
        event.put(ULTIMATE_VEX.get(), UltimateVex.m_34040_().m_22265_());
        // This guard mirrors the field initializers; without it ILLAGER_DRAGON and DRAGON_RIDER
        // would be null and get() would throw a NullPointerException.
        if (CompatUtils.IsIceAndFireLoaded()) {
            event.put(ILLAGER_DRAGON.get(), IllagerDragon.createAttributes().m_22265_());
            event.put(DRAGON_RIDER.get(), Pillager.m_33307_().m_22265_());
        }
    }
}
