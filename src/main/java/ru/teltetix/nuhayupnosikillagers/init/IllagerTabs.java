/*
 * Places the mod's items into two vanilla creative tabs when Forge builds each tab's contents. The
 * handler runs once per tab and checks the tab key: spawn eggs go to the tab keyed
 * CreativeModeTabs.f_256731_ and the PrimalBat item to the tab keyed f_256797_. The two Ice and
 * Fire eggs are added only when that mod is loaded, matching how they are registered.
 */
package ru.teltetix.nuhayupnosikillagers.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

import ru.teltetix.nuhayupnosikillagers.utils.CompatUtils;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class IllagerTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "nuhayupnosikillagers");
    @SubscribeEvent
    public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
        // == compares references, and this works because ResourceKey instances are interned.
        if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
            tabData.m_246326_(IllagerItems.DAMAGED_VINDICATOR_SPAWN_EGG.get());
            tabData.m_246326_(IllagerItems.PRIMAL_VINDICATOR_SPAWN_EGG.get());
            tabData.m_246326_(IllagerItems.TIME_PORTAL_SPAWN_EGG.get());
            tabData.m_246326_(IllagerItems.MECHA_PILLAGER_SPAWN_EGG.get());
            tabData.m_246326_(IllagerItems.TIME_PORTAL_SUMMONER_SPAWN_EGG.get());
            tabData.m_246326_(IllagerItems.WEAPON_CASTER_SPAWN_EGG.get());
            // Without this check the two egg holders would be null and get() would throw a
            // NullPointerException.
            if (CompatUtils.IsIceAndFireLoaded()) {
                tabData.m_246326_(IllagerItems.ILLAGER_DRAGON_SPAWN_EGG.get());
                tabData.m_246326_(IllagerItems.DRAGON_RIDER_SPAWN_EGG.get());
            }
        }
        if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
            tabData.m_246326_(IllagerItems.PRIMAL_BAT.get());
        }
    }


}
