// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Flies in a straight line by its motion; hits are not modelled. */
public abstract class AbstractArrow extends Entity {
    public Pickup f_36705_ = Pickup.ALLOWED;
    private Entity owner;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_6478_(MoverType.SELF, m_20184_());
    }

    /**
     * Inaccuracy is ignored here; Minecraft adds a random spread scaled by it.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(velocity));
    }

    public Entity getOwner() { return owner; }

    public void m_5602_(Entity owner) { this.owner = owner; }

    @Override
    protected void m_7380_(CompoundTag tag) {}

    @Override
    protected void m_7378_(CompoundTag tag) {}

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
