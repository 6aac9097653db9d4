// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client;

import net.minecraft.client.renderer.RenderBuffers;

public class Minecraft {
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public RenderBuffers m_91269_() { return renderBuffers; }
}
