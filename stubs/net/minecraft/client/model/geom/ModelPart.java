// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Quaternionf;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    /** Boxes as {x, y, z, width, height, depth} in pixels. */
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    /**
     * Unlike the game, no visible flag is checked, and colour and overlay are ignored: each box is
     * one draw of the current matrix.
     */
    public void m_104301_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        pose.m_85836_();
        pose.m_85837_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
        pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        for (float[] cube : cubes) buffer.draw(pose.pose(), light);
        for (ModelPart child : children.values()) child.m_104301_(pose, buffer, light, overlay, r, g, b, a);
        pose.m_85849_();
    }
}
