/*
 * Eye layer for the TimePortalSummoner's illager model: it hands the EyesLayer parent one
 * RenderType built from timecontrolereyes.png, so that texture is drawn over the model.
 */
package ru.teltetix.nuhayupnosikillagers.client.renderer.overlays;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

import ru.teltetix.nuhayupnosikillagers.entity.TimePortalSummoner;

public class TimePortalSummonerOverlayEyes extends EyesLayer<TimePortalSummoner, IllagerModel<TimePortalSummoner>> {
    /**
     * Created once when the class loads and shared by every layer instance; m_5708_ hands back
     * this same object on each call.
     */
    private static final RenderType EYES = RenderType.m_110488_(
            new ResourceLocation("nuhayupnosikillagers", "textures/entity/timecontrolereyes.png")
    );

    public TimePortalSummonerOverlayEyes(RenderLayerParent<TimePortalSummoner, IllagerModel<TimePortalSummoner>> pRenderer) {
        super(pRenderer);
    }

    @Override
    public RenderType m_5708_() {
        return EYES;
    }
}
