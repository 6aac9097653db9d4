// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public M getModel() { return model; }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    protected void m_7546_(T entity, PoseStack pose, float partialTick) {}

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        // Unlike the game, no body rotation, flip or offset is applied before drawing.
        pose.m_85836_();
        m_7546_(entity, pose, partialTicks);
        float age = entity.f_19797_ + partialTicks;
        // Limb swing, head yaw and pitch are all 0 here, where the game passes the entity's own
        // values.
        model.m_6973_(entity, 0, 0, age, 0, 0);
        model.m_7695_(pose, buffers.m_6299_(new RenderType("entity", m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : layers) layer.render(pose, buffers, light, entity, partialTicks, age);
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, pose, buffers, light);
    }
}
