// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.item;

public class CreativeModeTab {
    /** What a tab's contents are handed to. */
    public interface Output {
        void m_246326_(Item item);
    }
}
