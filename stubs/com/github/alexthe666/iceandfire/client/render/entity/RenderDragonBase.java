// Stand-in for Ice and Fire: a plain replacement so the mod builds and runs here.
package com.github.alexthe666.iceandfire.client.render.entity;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderDragonBase<T extends EntityDragonBase> extends MobRenderer<T, EntityModel<T>> {
    private final int dragonType;

    @SuppressWarnings("unchecked")
    public RenderDragonBase(EntityRendererProvider.Context context, @SuppressWarnings("rawtypes") EntityModel model, int dragonType) {
        super(context, model, 0.15F);
        this.dragonType = dragonType;
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return new ResourceLocation("iceandfire", "textures/entity/dragon_" + dragonType + ".png");
    }
}
