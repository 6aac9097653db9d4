// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Vex extends Monster {
    private Mob owner;
    private BlockPos boundOrigin;
    private boolean charging;
    private boolean hasLimitedLife;
    private int limitedLifeTicks;

    public Vex(EntityType<? extends Vex> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public static AttributeSupplier.Builder m_34040_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 14.0).m_22268_(Attributes.f_22281_, 4.0);
    }

    /** A vex with a limited life is gone when it runs out. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Removed outright when the count runs out; vanilla instead hurts the vex by 1 every 20
        // ticks from then on.
        if (hasLimitedLife && --limitedLifeTicks <= 0) m_146870_();
    }

    public Mob getOwner() { return owner; }

    public void m_33994_(Mob owner) { this.owner = owner; }

    public BlockPos m_34027_() { return boundOrigin; }

    public void m_34033_(BlockPos pos) { this.boundOrigin = pos; }

    public boolean m_34028_() { return charging; }

    public void m_34042_(boolean charging) { this.charging = charging; }

    public void m_33987_(int ticks) {
        this.hasLimitedLife = true;
        this.limitedLifeTicks = ticks;
    }
}
