// Stand-in for Ice and Fire: a plain replacement so the mod builds and runs here.
package com.github.alexthe666.iceandfire.misc;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class IafSoundRegistry {
    public static final SoundEvent FIREDRAGON_ADULT_IDLE = sound("firedragon_adult_idle");
    public static final SoundEvent FIREDRAGON_ADULT_HURT = sound("firedragon_adult_hurt");
    public static final SoundEvent FIREDRAGON_ADULT_DEATH = sound("firedragon_adult_death");
    public static final SoundEvent FIREDRAGON_ADULT_ROAR = sound("firedragon_adult_roar");

    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation("iceandfire", name));
    }
}
