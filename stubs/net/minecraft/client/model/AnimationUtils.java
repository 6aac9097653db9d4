// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class AnimationUtils {
    /** Arms held forward (higher when aggressive), swung down by the attack, swaying with age. */
    public static void m_102102_(ModelPart left, ModelPart right, boolean aggressive, float attackTime, float ageInTicks) {
        float x = (aggressive ? -1.6F : -1.2F) + (float) Math.sin(attackTime * Math.PI);
        float sway = (float) Math.sin(ageInTicks * 0.1F) * 0.05F;
        right.f_104203_ = x + sway;
        left.f_104203_ = x - sway;
    }
}
