// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones; twice is once. */
    void register(Object target);

    /** The listener hears only events of the type its parameter takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls every listener of the event's type; false: nothing here cancels an event. */
    boolean post(Event event);
}
