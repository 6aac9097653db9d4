// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.eventbus.api;

/**
 * No canceling or result here, unlike Forge's Event.
 */
public class Event {
}
