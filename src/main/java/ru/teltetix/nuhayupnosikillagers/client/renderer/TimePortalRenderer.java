/*
 * Draws a TimePortal with a TimePortalModel baked once in the constructor. Each frame it shifts
 * the pose down half a block and gives the model an age that includes the partial tick. It then
 * writes the model into a buffer from the given source and undoes the shift before the base
 * rendering runs.
 */
package ru.teltetix.nuhayupnosikillagers.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import ru.teltetix.nuhayupnosikillagers.client.models.TimePortalModel;
import ru.teltetix.nuhayupnosikillagers.entity.TimePortal;

public class TimePortalRenderer extends EntityRenderer<TimePortal> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brodisissus");
    private final TimePortalModel<TimePortal> model;

    public TimePortalRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        this.model = new TimePortalModel<>(pContext.m_174023_(TimePortalModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(TimePortal pEntity, float pEntityYaw, float pPartialTick,
                        PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.m_85836_();
        pPoseStack.m_85837_(0.0D, -0.5D, 0.0D);

        // Adding the partial tick keeps the animation moving between ticks: at tick 40 with a
        // quarter tick elapsed the model sees age 40.25. The limb and head arguments passed below
        // are all zero.
        float age = pEntity.f_19797_ + pPartialTick;
        model.m_6973_(pEntity, 0.0F, 0.0F, age, 0.0F, 0.0F);

        VertexConsumer vertexConsumer = pBuffer.m_6299_(RenderType.m_173239_());
        // Drawn with overlay 0 and all four colour components at 1.0.
        model.m_7695_(pPoseStack, vertexConsumer, pPackedLight, 0,
                1.0F, 1.0F, 1.0F, 1.0F);

        // Closes the m_85836_ opened at the start, so the half-block shift doesn't reach super.
        pPoseStack.m_85849_();
        super.m_7392_(pEntity, pEntityYaw, pPartialTick, pPoseStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(TimePortal pEntity) {
        return TEXTURE;
    }
}
