/*
 * Renders TimePortalSummoner with its illager model, a fixed texture and two extra layers: an eye
 * overlay and the item held in hand.
 */
package ru.teltetix.nuhayupnosikillagers.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IllagerRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

import ru.teltetix.nuhayupnosikillagers.nuhayupnosikillagers;
import ru.teltetix.nuhayupnosikillagers.client.models.TimePortalSummonerModel;
import ru.teltetix.nuhayupnosikillagers.client.renderer.overlays.TimePortalSummonerOverlayEyes;
import ru.teltetix.nuhayupnosikillagers.entity.TimePortalSummoner;

public class TimePortalSummonerRenderer extends IllagerRenderer<TimePortalSummoner> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(nuhayupnosikillagers.MODID, "textures/entity/timecontroler.png");
    public TimePortalSummonerRenderer(EntityRendererProvider.Context pContext) {
        // The model is baked from TimePortalSummonerModel.LAYER_LOCATION, which must be registered
        // first; 0.5F is the shadow radius.
        super(pContext, new TimePortalSummonerModel(pContext.m_174023_(TimePortalSummonerModel.LAYER_LOCATION)), 0.5F);
        // Layers are added in this order, eyes before the held item, and both take this renderer
        // as their parent.
        this.m_115326_(new TimePortalSummonerOverlayEyes(this));
        this.m_115326_(new ItemInHandLayer(this, pContext.m_234598_()));
    }



    @Override
    public ResourceLocation m_5478_(TimePortalSummoner pEntity) {
        return TEXTURE;
    }
}
