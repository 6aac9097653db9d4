// Stand-in for Ice and Fire: a plain replacement so the mod builds and runs here.
package com.github.alexthe666.iceandfire.misc;

import java.util.Set;
import net.minecraft.world.entity.EntityType;

public class IafTagRegistry {
    /** An entity type tag as a plain set; its contents come from data packs, which are not here. */
    public static final Set<EntityType<?>> FIRE_DRAGON_TARGETS = Set.of();
}
