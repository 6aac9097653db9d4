// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus at registration; each DeferredRegister registered there fills its registry. */
public class RegisterEvent extends Event {
}
