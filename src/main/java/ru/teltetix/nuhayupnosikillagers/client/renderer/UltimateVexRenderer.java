/*
 * Renders vexes at twice normal size with the standard vex texture.
 */
package ru.teltetix.nuhayupnosikillagers.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VexRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Vex;

public class UltimateVexRenderer extends VexRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/illager/vex.png");

    public UltimateVexRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    // Renders the vex at double size
    protected void scale(Vex pEntity, PoseStack pPoseStack, float pPartialTick) {
        pPoseStack.m_85841_(2.0F, 2.0F, 2.0F);
    }

    /**
     * Every vex gets the same texture.
     */
    @Override
    public ResourceLocation m_5478_(Vex pEntity) {
        return TEXTURE;
    }

    /**
     * The base scaling hook is routed through scale, which multiplies all three axes by 2, so a
     * change there changes the size here.
     */
    @Override
    protected void m_7546_(Vex pEntity, PoseStack pPoseStack, float pPartialTick) {
        scale(pEntity, pPoseStack, pPartialTick);
    }
}
