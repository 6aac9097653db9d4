/*
 * Renders WeaponCaster with MyEvokerModel and the standard evoker texture.
 */
package ru.teltetix.nuhayupnosikillagers.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import ru.teltetix.nuhayupnosikillagers.client.models.MyEvokerModel;
import ru.teltetix.nuhayupnosikillagers.entity.WeaponCaster;

public class WeaponCasterRenderer extends MobRenderer<WeaponCaster, MyEvokerModel<WeaponCaster>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/illager/evoker.png");

    public WeaponCasterRenderer(EntityRendererProvider.Context pContext) {
        // The model is baked from MyEvokerModel.LAYER_LOCATION, which must be registered first;
        // 0.5F is the shadow radius.
        super(pContext, new MyEvokerModel<>(pContext.m_174023_(MyEvokerModel.LAYER_LOCATION)), 0.5F);
    }
    /**
     * Every WeaponCaster gets the same texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(WeaponCaster weaponCaster) {
        return TEXTURE;
    }
}
