// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness"), f_19613_ = new MobEffect("weakness"),
            f_19599_ = new MobEffect("mining_fatigue");
}
