/*
 * Loads the mod on the client side, with Ice and Fire switched on by the first argument. It then
 * prints the registered entity types, items, creative tabs, raid waves and renderers. Next it
 * drops every spawn egg's mob into a fresh level around one player and runs 300 ticks. The
 * listings come after the load because they read the registries and tabs that the load fills.
 */
package example;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's part: loads the mod, shows what it added, and lets its mobs loose next to a player. */
public class Start {
    public static void main(String[] args) {
        // Any first argument equal to iceandfire, in any letter case, turns the compatibility on;
        // with no arguments it stays off.
        boolean iceAndFire = args.length > 0 && args[0].equalsIgnoreCase("iceandfire");
        System.out.println("Loading the mod on the client, Ice and Fire " + (iceAndFire ? "present" : "absent"));
        ModLoader.load(Dist.CLIENT, iceAndFire);
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES) System.out.println("entity type " + ForgeRegistries.ENTITY_TYPES.getKey(type));
        for (Item item : ForgeRegistries.ITEMS) System.out.println("item " + ForgeRegistries.ITEMS.getKey(item));
        ModLoader.TABS.forEach((tab, items) ->
                System.out.println("tab " + tab.location() + ": " + items.stream().map(ForgeRegistries.ITEMS::getKey).toList()));
        for (Raid.RaiderType raider : Raid.RaiderType.values()) {
            System.out.println("raid waves " + raider.name + ": " + Arrays.toString(raider.spawnsPerWave));
        }
        EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).forEach((type, renderer) ->
                System.out.println("renderer " + ForgeRegistries.ENTITY_TYPES.getKey(type) + ": " + renderer.getClass().getSimpleName()));

        ServerLevel level = new ServerLevel(Difficulty.NORMAL);
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        int n = 0;
        for (Item item : ForgeRegistries.ITEMS) {
            // Only spawn eggs are spawned; every other item is skipped without moving the circle
            // on, since n only rises for eggs.
            if (!(item instanceof ForgeSpawnEggItem egg)) continue;
            // Each egg gets a spot on a circle of radius 8 around the origin, one radian further
            // round each time. The cos term reads n before sin(n++) raises it, so the first egg
            // lands at (8, 0, 0). The second lands at (4, 0, 7), from 8 cos 1 ≈ 4.32 and 8 sin 1 ≈
            // 6.73.
            BlockPos pos = new BlockPos((int) Math.round(8 * Math.cos(n)), 0, (int) Math.round(8 * Math.sin(n++)));
            EntityType<?> type = egg.getType(null);
            Entity entity = type.m_20615_(level);
            entity.m_20035_(pos, 0, 0);
            // Only Mob instances go through m_6518_, with the SPAWN_EGG reason as a used egg would
            // give; other entities are added as built.
            if (entity instanceof Mob mob) mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
            level.m_7967_(entity);
            System.out.println("spawned " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " at " + pos);
        }
        // Holds the first tick at which the player's m_6084_ reports false, or -1 if that never
        // happens within the 300 ticks.
        int fell = -1;
        for (int tick = 1; tick <= 300; tick++) {
            level.tick();
            if (fell < 0 && !player.m_6084_()) fell = tick;
        }
        Map<String, Integer> count = new TreeMap<>();
        // Counts entities by simple class name, so two mobs of one class show as that name with 2.
        // The TreeMap prints the names in alphabetical order.
        for (Entity entity : level.getEntities()) count.merge(entity.getClass().getSimpleName(), 1, Integer::sum);
        System.out.println("after 300 ticks: " + count);
        System.out.println("player health: " + player.m_21223_() + (fell < 0 ? "" : ", fell at tick " + fell));
    }
}
