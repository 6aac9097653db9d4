// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health"), f_22277_ = new Attribute("follow_range"),
            f_22278_ = new Attribute("knockback_resistance"), f_22279_ = new Attribute("movement_speed"),
            f_22280_ = new Attribute("flying_speed"), f_22281_ = new Attribute("attack_damage"),
            f_22283_ = new Attribute("attack_speed"), f_22284_ = new Attribute("armor");
}
