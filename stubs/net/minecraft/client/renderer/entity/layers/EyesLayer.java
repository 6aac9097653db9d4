// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;

public abstract class EyesLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public EyesLayer(RenderLayerParent<T, M> parent) { super(parent); }

    public abstract RenderType m_5708_();

    /** Eyes glow: drawn at full light whatever the light around. */
    @Override
    public void render(PoseStack pose, MultiBufferSource buffers, int light, T entity, float partialTicks, float ageInTicks) {
        // Only the parent model is drawn here, and it gets the full-light value whatever light is
        // passed in.
        getParentModel().m_7695_(pose, buffers.m_6299_(m_5708_()), 15728880, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }
}
