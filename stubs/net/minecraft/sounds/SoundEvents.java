// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Ids reuse field names, unlike Minecraft.
     */
    public static final SoundEvent f_11862_ = of("f_11862_"), f_11868_ = of("f_11868_"), f_12008_ = of("f_12008_"),
            f_12010_ = of("f_12010_"), f_12059_ = of("f_12059_"), f_12308_ = of("f_12308_"), f_12382_ = of("f_12382_"),
            f_12499_ = of("f_12499_"), f_12500_ = of("f_12500_"), f_12501_ = of("f_12501_"), f_12502_ = of("f_12502_"),
            f_12577_ = of("f_12577_");

    private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
