// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.network.chat;

public interface Component {
    static Component literal(String text) { return () -> text; }

    String getString();
}
