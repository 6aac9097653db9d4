/*
 * Illager model for TimePortalSummoner that uses the plain IllagerModel mesh and, through its pose
 * method, the stock illager animation.
 */
package ru.teltetix.nuhayupnosikillagers.client.models;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

import ru.teltetix.nuhayupnosikillagers.nuhayupnosikillagers;
import ru.teltetix.nuhayupnosikillagers.entity.TimePortalSummoner;

public class TimePortalSummonerModel extends IllagerModel<TimePortalSummoner> {
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation(nuhayupnosikillagers.MODID, "time_portal_summoner"),
            "main"
    );

    /**
     * The root given to super is also searched for the parts named right_arm and left_arm, so the
     * mesh must contain both.
     */
    public TimePortalSummonerModel(ModelPart root) {
        super(root);
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
    }

    public static LayerDefinition m_170689_() {
        return IllagerModel.m_170689_();
    }

    /**
     * Only delegates to super, so the summoner is posed exactly as a base illager.
     */
    @Override
    public void m_6973_(TimePortalSummoner entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

    }
}
