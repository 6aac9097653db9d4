// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    private final Minecraft f_265848_;
    /** The items it was asked to draw. */
    public final List<ItemStack> drawn = new ArrayList<>();

    public ItemRenderer(Minecraft minecraft) { this.f_265848_ = minecraft; }

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffers, Level level, int seed) {
        // The game looks up the stack's model; here every item gets a one-quad model.
        m_115143_(stack, context, false, pose, buffers, light, overlay, (state, side, random) -> List.of(new BakedQuad()));
    }

    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        drawn.add(stack);
        m_115189_(model, stack, light, overlay, pose, buffers.m_6299_(new RenderType("item", null)));
    }

    public void m_115189_(BakedModel model, ItemStack stack, int light, int overlay, PoseStack pose, VertexConsumer buffer) {
        // Unlike the game, this asks only for quads with no side, not for those of each of the six
        // sides.
        m_115162_(pose, buffer, model.m_213637_(null, null, RandomSource.m_216327_()), stack, light, overlay);
    }

    public void m_115162_(PoseStack pose, VertexConsumer buffer, List<BakedQuad> quads, ItemStack stack, int light, int overlay) {
        for (BakedQuad quad : quads) buffer.draw(pose.pose(), light);
    }
}
