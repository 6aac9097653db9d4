/*
 * Draws a LivingBlueFire entity as a single fire block at 0.8 scale, centred on the entity,
 * instead of a model. The block state is built once, the block is drawn through the context's
 * block dispatcher, and the base rendering then runs with the pose as it was passed in.
 */
package ru.teltetix.nuhayupnosikillagers.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

import ru.teltetix.nuhayupnosikillagers.entity.LivingBlueFire;

public class LivingBlueFireRenderer extends EntityRenderer<LivingBlueFire> {
    private final BlockRenderDispatcher blockRenderer;
    private static final float SCALE_FACTOR = 0.8f;
    /**
     * Built once with the renderer and reused every frame.
     */
    private final BlockState fireState = Blocks.f_50084_.m_49966_();

    public LivingBlueFireRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.blockRenderer = context.m_234597_();
    }

    @Override
    public void m_7392_(LivingBlueFire entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Center the scaled block on the entity
        poseStack.m_85837_(-SCALE_FACTOR/2, 0, -SCALE_FACTOR/2);

        // The shift above runs before this scale, so it is in unscaled units: the 0.8 block then
        // spans -0.4 to 0.4 on x and z and 0 to 0.8 upward.
        poseStack.m_85841_(SCALE_FACTOR, SCALE_FACTOR, SCALE_FACTOR);

        // Full-bright light so the fire glows
        blockRenderer.renderSingleBlock(fireState, poseStack, buffer,
                15728880, 0, ModelData.EMPTY, null);

        // Closes the m_85836_ opened at the start, so the shift and scale stay inside the block
        // draw and super gets the original pose.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
    /**
     * Returns 15 whatever the entity or position.
     */
    @Override
    protected int m_6086_(LivingBlueFire entity, BlockPos pos) {
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(LivingBlueFire entity) {
        return new ResourceLocation("minecraft", "textures/block/soul_fire.png");
    }
}
