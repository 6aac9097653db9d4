// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named way of drawing, with the texture it draws from (null for none). */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_173239_() { return new RenderType("end_portal", null); }
    public static RenderType m_110488_(ResourceLocation texture) { return new RenderType("eyes", texture); }
}
