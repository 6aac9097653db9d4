package ru.teltetix.nuhayupnosikillagers.client.models;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractIllager;

import ru.teltetix.nuhayupnosikillagers.nuhayupnosikillagers;

/**
 * Evoker-style illager model for the weapon caster; it keeps the vanilla illager parts and
 * animation.
 */
public class MyEvokerModel<T extends AbstractIllager> extends IllagerModel<T> {
    /**
     * Keyed by the weapon_caster id in the mod's namespace, with the layer name "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation(nuhayupnosikillagers.MODID, "weapon_caster"),
            "main"
    );

    /**
     * Hands root straight to the illager base. This class looks up no parts of its own.
     */
    public MyEvokerModel(ModelPart root) {
        super(root);
    }

    /**
     * Reuses the vanilla illager layer, so the parts the base model looks up exist.
     */
    public static LayerDefinition createBodyLayer() {
        return IllagerModel.m_170689_();
    }
}
