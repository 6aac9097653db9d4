/*
 * Checks what loading the mod registers, once with Ice and Fire off and once with it on, as chosen
 * by the iceandfire system property read into IAF. The load runs once for the class before any
 * test. Every expectation is built with withIaf, so the Ice and Fire entries are appended only
 * when the property is on. The tests cover the mod's entity types and items, what it puts in two
 * creative tabs, the raid waves it adds, each living type's health and other attributes, and how
 * much the knock-out counter drops per tick event.
 */
package ru.teltetix.nuhayupnosikillagers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import ru.teltetix.nuhayupnosikillagers.init.CustomIllagers;
import ru.teltetix.nuhayupnosikillagers.utils.CompatUtils;

/** Runs without Ice and Fire, and again with it (-Diceandfire=true). */
class LoadTest {
    /**
     * Boolean.getBoolean is true only when the property is set to true, in any letter case; an
     * unset property gives false.
     */
    static final boolean IAF = Boolean.getBoolean("iceandfire");

    @BeforeAll
    static void load() {
        ModLoader.load(Dist.CLIENT, IAF);
    }

    /** The mod's entries of a registry, by path, in registration order. */
    static <T> List<String> mine(IForgeRegistry<T> registry, Iterable<? extends T> values) {
        List<String> names = new ArrayList<>();
        for (T value : values) {
            ResourceLocation key = registry.getKey(value);
            if (key.getNamespace().equals("nuhayupnosikillagers")) names.add(key.getPath());
        }
        return names;
    }

    /**
     * Copies the base names into a fresh list and appends the Ice and Fire names only when IAF
     * holds, leaving the List.of input untouched.
     */
    static List<String> withIaf(List<String> names, String... iaf) {
        List<String> all = new ArrayList<>(names);
        if (IAF) all.addAll(List.of(iaf));
        return all;
    }

    /**
     * Order matters here, because fillsCreativeTabs compares this list, as it stands, with the
     * tab's contents.
     */
    static final List<String> EGGS = withIaf(List.of("damaged_vindicator_spawn_egg", "primal_vindicator_spawn_egg",
            "time_portal_spawn_egg", "mecha_pillager_spawn_egg", "time_portal_summoner_spawn_egg",
            "weapon_caster_spawn_egg"), "illager_dragon_spawn_egg", "dragon_rider_spawn_egg");

    @Test
    void registersEntityTypesAndItems() {
        // With Ice and Fire on there are eleven types, the last two being illager_dragon and
        // dragon_rider.
        assertEquals(withIaf(List.of("damaged_vindicator", "primal_vindicator", "time_portal", "mecha_pillager",
                "time_portal_summoner", "soul_fire", "blade", "weapon_caster", "ultimate_vex"), "illager_dragon", "dragon_rider"),
                mine(ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES));
        List<String> items = mine(ForgeRegistries.ITEMS, ForgeRegistries.ITEMS);
        // Seven items without Ice and Fire are the six eggs plus primal_bat; the two extra eggs
        // make nine.
        assertEquals(IAF ? 9 : 7, items.size());
        assertTrue(items.contains("primal_bat") && items.containsAll(EGGS));
    }

    @Test
    void fillsCreativeTabs() {
        assertEquals(EGGS, mine(ForgeRegistries.ITEMS, ModLoader.TABS.get(CreativeModeTabs.f_256731_)));
        List<Item> combat = ModLoader.TABS.get(CreativeModeTabs.f_256797_);
        assertEquals(List.of("primal_bat"), mine(ForgeRegistries.ITEMS, combat));
        // The size check also rules out items from other namespaces, which mine would otherwise
        // filter out silently.
        assertEquals(1, combat.size());
    }

    @Test
    void addsRaidWaves() {
        List<String> waves = new ArrayList<>();
        for (Raid.RaiderType type : Raid.RaiderType.values()) {
            // The whole list of raider types is compared, so any other raider type present after
            // loading would fail the test. Each expected array holds eight wave counts.
            waves.add(type.name + " " + ForgeRegistries.ENTITY_TYPES.getKey(type.entityType).getPath() + " " + Arrays.toString(type.spawnsPerWave));
        }
        assertEquals(withIaf(List.of("damaged_vindicator damaged_vindicator [0, 0, 1, 1, 2, 2, 3, 3]",
                "portal_summoner time_portal_summoner [0, 0, 0, 0, 0, 1, 1, 2]",
                "weapon_caster weapon_caster [0, 0, 0, 0, 0, 0, 1, 1]"),
                "dragon_rider dragon_rider [0, 0, 0, 0, 0, 0, 0, 1]"), waves);
    }

    @Test
    void buildsEachLivingTypeWithItsAttributes() {
        ServerLevel level = new ServerLevel(Difficulty.NORMAL);
        // Expected maximum health by path. damaged_vindicator and dragon_rider are absent, so they
        // are skipped. illager_dragon only counts when Ice and Fire registered it, which gives 8
        // built types without it and 9 with it.
        Map<String, Double> health = Map.of("primal_vindicator", 30.0, "time_portal", 999.67, "mecha_pillager", 30.0,
                "time_portal_summoner", 45.0, "soul_fire", 999.67, "blade", 999.67, "weapon_caster", 100.0,
                "ultimate_vex", 20.0, "illager_dragon", 200.0);
        int built = 0;
        for (var type : ForgeRegistries.ENTITY_TYPES) {
            String id = ForgeRegistries.ENTITY_TYPES.getKey(type).getPath();
            if (!health.containsKey(id)) continue;
            built++;
            // The cast assumes each mapped type builds a LivingEntity; a non-living one fails here
            // with ClassCastException.
            LivingEntity entity = (LivingEntity) type.m_20615_(level);
            // Compared within 0.01, with the path as the failure message.
            assertEquals(health.get(id), entity.m_21233_(), 0.01, id);
            assertEquals(entity.m_21233_(), entity.m_21223_(), id + " starts at full health");
        }
        assertEquals(IAF ? 9 : 8, built);
        LivingEntity caster = CustomIllagers.WEAPON_CASTER.get().m_20615_(level);
        assertEquals(100.0, caster.m_21133_(Attributes.f_22277_));
        assertEquals(32.0, CustomIllagers.MECHA_PILLAGER.get().m_20615_(level).m_21133_(Attributes.f_22277_));
    }

    @Test
    void hearsTheKnockOutHandlerOncePerTick() {
        // The mod registers Events on the game bus itself and through its annotation.
        LivingEntity entity = CustomIllagers.PRIMAL_VINDICATOR.get().m_20615_(new ServerLevel(Difficulty.NORMAL));
        // Starts the counter at 5; one tick event must bring it to exactly 4, so a handler heard
        // twice would leave 3 and fail.
        entity.getPersistentData().m_128405_("knocked_out", 5);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity));
        assertEquals(4, entity.getPersistentData().m_128451_("knocked_out"));
        // CompatUtils must agree with the flag that was passed to the load.
        assertEquals(IAF, CompatUtils.IsIceAndFireLoaded());
    }
}
