/*
 * Renders MechaPillager with its animated model and a mod texture.
 */
package ru.teltetix.nuhayupnosikillagers.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IllagerRenderer;
import net.minecraft.resources.ResourceLocation;

import ru.teltetix.nuhayupnosikillagers.nuhayupnosikillagers;
import ru.teltetix.nuhayupnosikillagers.client.models.ModelMechaPillager;
import ru.teltetix.nuhayupnosikillagers.entity.MechaPillager;

public class MechanPillagerRenderer extends IllagerRenderer<MechaPillager> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(nuhayupnosikillagers.MODID, "textures/entity/mechapillager.png");

    public MechanPillagerRenderer(EntityRendererProvider.Context pContext) {
        // The model is baked from ModelMechaPillager.LAYER_LOCATION, so that layer must be
        // registered before this renderer is built; 0.5F is the shadow radius.
        super(pContext, new ModelMechaPillager(pContext.m_174023_(ModelMechaPillager.LAYER_LOCATION)), 0.5F);
    }

    /**
     * Every MechaPillager gets the same texture.
     */
    @Override
    public ResourceLocation m_5478_(MechaPillager pEntity) {
        return TEXTURE;
    }
}
