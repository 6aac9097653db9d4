// Stand-in for Ice and Fire: a plain replacement so the mod builds and runs here.
package com.github.alexthe666.iceandfire.client;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartPose;

public class IafClientSetup {
    public static EntityModel<EntityDragonBase> FIRE_DRAGON_BASE_MODEL = dragonModel();

    /** One body box stands for the fire dragon. */
    private static EntityModel<EntityDragonBase> dragonModel() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-8, -8, -16, 16, 16, 32), PartPose.f_171404_);
        return new HierarchicalModel<>(LayerDefinition.m_171565_(mesh, 256, 256).bakeRoot()) {
            @Override
            public void m_6973_(EntityDragonBase entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
        };
    }
}
