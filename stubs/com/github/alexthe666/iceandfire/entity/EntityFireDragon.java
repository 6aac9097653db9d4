// Stand-in for Ice and Fire: a plain replacement so the mod builds and runs here.
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class EntityFireDragon extends EntityDragonBase {
    public EntityFireDragon(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    public String getVariantName(int variant) {
        return "fire_" + variant + "_";
    }

    @Override
    public Item getVariantScale(int variant) {
        // Returns one scale item whatever the variant, unlike Ice and Fire, where each colour has
        // its own.
        return IafItemRegistry.FIRE_DRAGON_SCALES;
    }

    @Override
    public Item getVariantEgg(int variant) {
        return IafItemRegistry.FIRE_DRAGON_EGG;
    }

    @Override
    public Item getSummoningCrystal() {
        return IafItemRegistry.SUMMONING_CRYSTAL_FIRE;
    }

    @Override
    public SoundEvent getRoarSound() {
        return IafSoundRegistry.FIREDRAGON_ADULT_ROAR;
    }
}
