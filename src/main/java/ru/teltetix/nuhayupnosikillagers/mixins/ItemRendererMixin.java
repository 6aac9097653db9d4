/*
 * Adds hooks at the start of two ItemRenderer methods. The render hook copies its
 * ItemDisplayContext argument into the added context field. The renderModelLists hook acts only
 * for the two time portal spawn egg items. For those, it draws the model's quads through m_115162_
 * into a separate buffer before the method's own drawing, which still runs because nothing cancels
 * it.
 */
package ru.teltetix.nuhayupnosikillagers.mixins;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.teltetix.nuhayupnosikillagers.init.IllagerItems;

@Mixin(ItemRenderer.class)
public abstract class ItemRendererMixin {

    @Shadow @Final private Minecraft f_265848_;
    /**
     * Holds the context from the latest render call; as instance state on the renderer, it is
     * overwritten with every item drawn.
     */
    @Unique
    public ItemDisplayContext context;

    @Shadow
    public abstract void m_115162_(PoseStack pPoseStack, VertexConsumer pBuffer, List<BakedQuad> pQuads, ItemStack pItemStack, int pCombinedLight, int pCombinedOverlay);

    @Inject(method = "render", at = @At("HEAD"))
    private void getcontext(ItemStack stack, ItemDisplayContext itemDisplayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay, BakedModel model, CallbackInfo ci) {
        this.context = itemDisplayContext;
    }

    // Draws the time portal spawn eggs' quads once more with the portal render type
    @Inject(method = "renderModelLists", at = @At("HEAD"))
    private void renderPortal(BakedModel model, @NotNull ItemStack stack, int light, int overlay, PoseStack poseStack, VertexConsumer buffer, CallbackInfo ci) {
        if (stack.m_41720_() == IllagerItems.TIME_PORTAL_SPAWN_EGG.get() || stack.m_41720_() == IllagerItems.TIME_PORTAL_SUMMONER_SPAWN_EGG.get()) {
            RandomSource randomsource = RandomSource.m_216327_();
            // Quads come from m_213637_ with null arguments and a fresh RandomSource, and the
            // buffer is fetched from f_265848_ for RenderType.m_173239_(), not the buffer passed
            // in.
            this.m_115162_(poseStack, f_265848_.m_91269_().m_110104_().m_6299_(RenderType.m_173239_()), model.m_213637_(null, null, randomsource), stack, light, overlay);
        }
    }
}
