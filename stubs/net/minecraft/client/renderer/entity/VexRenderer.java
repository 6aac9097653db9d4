// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.VexModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Vex;

public class VexRenderer extends MobRenderer<Vex, VexModel> {
    public VexRenderer(EntityRendererProvider.Context context) {
        super(context, new VexModel(IllagerModel.m_170689_().bakeRoot()), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(Vex entity) {
        // This texture is always used; Minecraft switches to a charging one.
        return new ResourceLocation("minecraft", "textures/entity/illager/vex.png");
    }
}
