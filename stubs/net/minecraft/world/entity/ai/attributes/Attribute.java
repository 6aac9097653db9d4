// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final String name;

    public Attribute(String name) { this.name = name; }
}
