// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.raid;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;

public class Raid {
    /** A kind of raider with how many of it join each wave. */
    public static final class RaiderType {
        private static final List<RaiderType> VALUES = new ArrayList<>();
        public final String name;
        public final EntityType<? extends Raider> entityType;
        public final int[] spawnsPerWave;

        private RaiderType(String name, EntityType<? extends Raider> entityType, int[] spawnsPerWave) {
            this.name = name;
            this.entityType = entityType;
            this.spawnsPerWave = spawnsPerWave;
        }

        public static RaiderType create(String name, EntityType<? extends Raider> entityType, int[] spawnsPerWave) {
            RaiderType type = new RaiderType(name, entityType, spawnsPerWave);
            VALUES.add(type);
            return type;
        }

        public static List<RaiderType> values() { return List.copyOf(VALUES); }
    }
}
