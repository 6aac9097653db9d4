/*
 * Renders vindicators with the stock vindicator model and a mod texture instead of the vanilla
 * one.
 */
package ru.teltetix.nuhayupnosikillagers.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VindicatorRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Vindicator;

import ru.teltetix.nuhayupnosikillagers.nuhayupnosikillagers;

public class DamagedVindicatorRenderer extends VindicatorRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation(nuhayupnosikillagers.MODID, "textures/entity/damagedvindicator.png");

    public DamagedVindicatorRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    /**
     * Every Vindicator passed in gets this same texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(Vindicator pEntity) {
        return TEXTURE;
    }
}
