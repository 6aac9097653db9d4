package ru.teltetix.nuhayupnosikillagers.client.models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import ru.teltetix.nuhayupnosikillagers.nuhayupnosikillagers;

/**
 * Model for the time portal: one flat plane the size of the entity that slowly turns around its
 * vertical axis.
 */
public class TimePortalModel<T extends Entity> extends EntityModel<T> {
    /**
     * Keyed by the time_portal id in the mod's namespace, with the layer name "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation(nuhayupnosikillagers.MODID, "time_portal"),
            "main"
    );
    /**
     * The only part. root must have a child named "portal", as createBodyLayer builds.
     */
    private final ModelPart portal;

    public TimePortalModel(ModelPart root) {
        this.portal = root.m_171324_("portal");
    }

    /**
     * A 16 x 35 pixel plane with no depth, matching the entity's 1.0 x 2.2 block size. It starts
     * half a block up, which the renderer's half-block drop puts back on the ground.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The box spans x -8..8 and y 0..35 and has zero depth. Its pivot sits 8 pixels down the y
        // axis.
        root.m_171599_("portal", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171481_(-8.0F, 0.0F, 0.0F, 16.0F, 35.0F, 0.0F), PartPose.m_171419_(0.0F, 8.0F, 0.0F));
        // The texture is 64 x 64. UVs start at 0, 0.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * Only the turn is animated; limb, head and pitch inputs are ignored. For example, ageInTicks
     * 20 gives a yaw of 1.0 radian.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Turns slowly with age: about one full turn every six seconds.
        this.portal.f_104204_ = ageInTicks * 0.05F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        // Light, overlay and colour pass through unchanged to the single part.
        this.portal.m_104301_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
