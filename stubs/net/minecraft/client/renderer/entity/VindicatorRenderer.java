// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Vindicator;

public class VindicatorRenderer extends IllagerRenderer<Vindicator> {
    public VindicatorRenderer(EntityRendererProvider.Context context) {
        super(context, new IllagerModel<>(IllagerModel.m_170689_().bakeRoot()), 0.5F);
        // The game shows the held item only while aggressive; this layer always does.
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(Vindicator entity) {
        return new ResourceLocation("minecraft", "textures/entity/illager/vindicator.png");
    }
}
