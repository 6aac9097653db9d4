/*
 * Illager model for MechaPillager that animates on top of the stock illager pose. Each frame the
 * base class poses the parts, then the head is moved on a sine wave and both arms are passed to an
 * AnimationUtils helper. The mesh and layer definition are those of IllagerModel.
 */
package ru.teltetix.nuhayupnosikillagers.client.models;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

import ru.teltetix.nuhayupnosikillagers.nuhayupnosikillagers;
import ru.teltetix.nuhayupnosikillagers.entity.MechaPillager;

public class ModelMechaPillager extends IllagerModel<MechaPillager> {
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    /**
     * The same root goes to super and is searched for the parts named head, right_arm and
     * left_arm, so the mesh must contain all three.
     */
    public ModelMechaPillager(ModelPart root) {
        super(root);
        this.head = root.m_171324_("head");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
    }

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation(nuhayupnosikillagers.MODID, "mecha_pillager"),
            "main"
    );

    public static LayerDefinition m_170689_() { return IllagerModel.m_170689_(); }


    @Override
    public void m_6973_(MechaPillager entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Super runs first and the lines after it write over its result. The head's f_104201_
        // follows sin(ageInTicks * 0.2), between -1 and 1 with a period of about 31.4 ticks; at
        // ageInTicks 7.85 it is 1.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Head bobs up and down over time
        this.head.f_104201_ = (float) Math.sin(ageInTicks * 0.2F);
        AnimationUtils.m_102102_(this.leftArm, this.rightArm, true, this.f_102608_, ageInTicks);
    }
}
