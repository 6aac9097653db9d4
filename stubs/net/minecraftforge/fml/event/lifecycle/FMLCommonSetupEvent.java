// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    /** Forge runs the work on the main thread; the loader runs on it, so the work runs now. */
    public void enqueueWork(Runnable work) {
        // Forge returns a CompletableFuture from this.
        work.run();
    }
}
