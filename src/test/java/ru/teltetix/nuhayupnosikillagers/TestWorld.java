/*
 * Helpers for the tests. level loads the mod with the iceandfire property and builds a level of
 * the given difficulty, NORMAL by default. spawn builds an entity, places it, runs a Mob through
 * m_6518_ with the SPAWN_EGG reason and adds it. player adds a player at a spot, and tick advances
 * the level a fixed number of steps.
 */
package ru.teltetix.nuhayupnosikillagers;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod once per run as the game does and builds levels to spawn its mobs in. */
public final class TestWorld {
    private TestWorld() {
    }

    public static ServerLevel level(Difficulty difficulty) {
        ModLoader.load(Dist.CLIENT, Boolean.getBoolean("iceandfire"));
        return new ServerLevel(difficulty);
    }

    public static ServerLevel level() {
        return level(Difficulty.NORMAL);
    }

    /** Spawns what the egg hands out, as a player's spawn egg does. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T spawn(ServerLevel level, Item egg, double x, double y, double z) {
        // A non-egg item fails the cast. T is unchecked, so a wrong T only fails where the caller
        // uses the result.
        return spawn(level, (EntityType<T>) ((ForgeSpawnEggItem) egg).getType(null), x, y, z);
    }

    public static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        // The position is set before m_6518_, which is handed the level's m_6436_ at the mob's
        // m_20183_, so that call reads the new spot.
        entity.m_6034_(x, y, z);
        if (entity instanceof Mob mob) {
            mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.SPAWN_EGG, null, null);
        }
        level.m_7967_(entity);
        return entity;
    }

    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    /**
     * A count of zero or less runs no ticks.
     */
    public static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
