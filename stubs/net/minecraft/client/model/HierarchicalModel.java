// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** A model drawn as one tree of parts from its root. */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    private final ModelPart root;

    protected HierarchicalModel(ModelPart root) { this.root = root; }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        root.m_104301_(pose, buffer, light, overlay, r, g, b, a);
    }
}
