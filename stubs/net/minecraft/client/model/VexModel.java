// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Vex;

public class VexModel extends HierarchicalModel<Vex> {
    public VexModel(ModelPart root) { super(root); }

    /**
     * The body is empty; Minecraft's VexModel animates arms and wings.
     */
    @Override
    public void m_6973_(Vex entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
