// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

    public void m_22100_(double value) { this.baseValue = value; }

    /**
     * Returns the base value; unlike Minecraft, no modifiers apply.
     */
    public double getValue() { return baseValue; }
}
