// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("f_123745_"),
            f_123760_ = new SimpleParticleType("f_123760_"), f_123762_ = new SimpleParticleType("f_123762_"),
            f_175834_ = new SimpleParticleType("f_175834_");
}
