// Stand-in for Ice and Fire: a plain replacement so the mod builds and runs here.
package com.github.alexthe666.iceandfire.entity.util;

import java.util.Set;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.AbstractVillager;

public class DragonUtils {
    public static boolean isDragonTargetable(Entity entity, Set<EntityType<?>> tag) {
        return tag.contains(entity.getType());
    }

    public static boolean isVillager(Entity entity) {
        return entity instanceof AbstractVillager;
    }

    public static boolean isAlive(LivingEntity entity) {
        return entity.m_6084_();
    }
}
