// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's bus (Mod.EventBusSubscriber.Bus.FORGE). */
    public static final IEventBus EVENT_BUS = new EventBus();
}
