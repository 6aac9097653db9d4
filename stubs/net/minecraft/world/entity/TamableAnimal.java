// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/** Tame when it has an owner; the owner is looked up by UUID in the level. */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private UUID ownerUUID;
    private boolean sitting;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public void m_21816_(UUID uuid) {
        this.ownerUUID = uuid;
    }

    @Override
    public LivingEntity m_269323_() {
        Entity owner = ownerUUID != null && m_9236_() instanceof ServerLevel level ? level.m_8791_(ownerUUID) : null;
        return owner instanceof LivingEntity living ? living : null;
    }

    public boolean m_21824_() {
        return ownerUUID != null;
    }

    public void m_21837_(boolean sitting) {
        this.sitting = sitting;
    }

    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        return target != owner;
    }

    @Override
    public boolean m_7307_(Entity entity) {
        LivingEntity owner = m_269323_();
        return owner != null && entity == owner || super.m_7307_(entity);
    }
}
