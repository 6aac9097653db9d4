/*
 * Mod entry point. The constructor puts the event handlers on the Forge bus and the IllagerItems,
 * CustomIllagers and IllagerTabs registries on the mod bus. Common setup then adds the custom
 * raiders to raids. The raider types are created there because they read registered entries
 * through get().
 */
package ru.teltetix.nuhayupnosikillagers;

import net.minecraft.world.entity.raid.Raid;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ru.teltetix.nuhayupnosikillagers.events.Events;
import ru.teltetix.nuhayupnosikillagers.init.CustomIllagers;
import ru.teltetix.nuhayupnosikillagers.init.IllagerItems;
import ru.teltetix.nuhayupnosikillagers.init.IllagerTabs;
import ru.teltetix.nuhayupnosikillagers.utils.CompatUtils;

@Mod("nuhayupnosikillagers")
public class nuhayupnosikillagers {
    public static final String MODID = "nuhayupnosikillagers";

    public nuhayupnosikillagers() {
        // The instance and the Events class go on the Forge game bus; the registries below go on
        // the mod event bus instead.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(Events.class);

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        IllagerItems.REGISTRY.register(bus);

        CustomIllagers.REGISTRY.register(bus);
        IllagerTabs.REGISTRY.register(bus);

        bus.addListener(this::commonSetup);
    }
    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs the body on the main thread after the parallel setup phase, so the
        // raider types are created one at a time.
        event.enqueueWork(() -> {
            // Each array holds one spawn count per wave slot. Damaged vindicators run
            // 0,0,1,1,2,2,3,3, so later waves bring more, while portal summoners and weapon
            // casters appear only in the last few slots.
            Raid.RaiderType.create("damaged_vindicator", CustomIllagers.DAMAGED_VINDICATOR.get(), new int[]{0, 0, 1, 1, 2, 2, 3, 3});
            Raid.RaiderType.create("portal_summoner", CustomIllagers.TIMEPORTALSUMMONER.get(), new int[]{0, 0, 0, 0, 0, 1, 1, 2});
            Raid.RaiderType.create("weapon_caster", CustomIllagers.WEAPON_CASTER.get(), new int[]{0, 0, 0, 0, 0, 0, 1, 1});

            // The dragon rider is added only when CompatUtils.IsIceAndFireLoaded() returns true,
            // with a single spawn in the last slot.
            if(CompatUtils.IsIceAndFireLoaded()) {
                Raid.RaiderType.create("dragon_rider", CustomIllagers.DRAGON_RIDER.get(), new int[]{0,0,0,0,0,0,0,1});
            }
        });
    }
}
