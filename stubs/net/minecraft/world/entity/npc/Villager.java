// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Abstract here, unlike Minecraft's Villager.
 */
public abstract class Villager extends AbstractVillager {
    protected Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
}
