/*
 * Draws a LivingSword entity as an item sword at three times size, turned to follow the entity's
 * yaw, instead of a model. One ItemStack is built in the constructor and drawn each frame through
 * the context's item renderer with the GROUND display context and the packed light passed in. The
 * pose changes are undone before the base rendering runs.
 */
package ru.teltetix.nuhayupnosikillagers.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import ru.teltetix.nuhayupnosikillagers.entity.LivingSword;

public class LivingSwordRenderer extends EntityRenderer<LivingSword> {
    private final ItemStack sword;
    private final ItemRenderer itemRenderer;

    public LivingSwordRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.sword = new ItemStack(Items.f_42393_);
        this.itemRenderer = context.m_174025_();
    }

    @Override
    public void m_7392_(LivingSword entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Rotations run in this order: yaw plus 90 degrees, then a 180 degree flip, then a 45
        // degree tilt; reordering them changes the result. At yaw 0 the first turn is 90 degrees.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_() + 90));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(45));

        // Applied after the rotations, so it moves along the rotated axes, and before the scale,
        // so the offset is one unit rather than three.
        poseStack.m_85837_(0, -1, 0);

        float scale = 3.0f;
        poseStack.m_85841_(scale, scale, scale);

        itemRenderer.m_269128_(sword, ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_,
                poseStack, buffer, entity.m_9236_(), 0);

        // Closes the m_85836_ opened at the start, so the rotations and scale don't reach super.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Returns 15 whatever the entity or position.
     */
    @Override
    protected int m_6086_(LivingSword entity, BlockPos pos) {
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(LivingSword entity) {
        return new ResourceLocation("minecraft", "textures/item/netherite_sword.png");
    }
}
