/*
 * An entity that, on each m_8119_ call in the branch where m_9236_().f_46443_ is false, adds one
 * to its age, removes itself through m_146870_ at 40, and otherwise sets on fire and hits every
 * living entity in a box around it that is not allied with its owner. The owner is held only as a
 * UUID. setOwner sets it, m_7380_ and m_7378_ save and load it under "Owner", and getOwner looks
 * it up again each time it is needed, which works only in a ServerLevel. In the other f_46443_
 * branch the same method only spawns particles. Its own m_6469_ rejects every hit, and several
 * hooks are left empty.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class LivingBlueFire extends AbstractIllager {
    /**
     * Stays null until setOwner runs or a tag with "Owner" is loaded. While it is null, getOwner
     * returns null and the fire hits nothing.
     */
    private UUID ownerUUID;
    /**
     * Counts m_8119_ calls in the branch where f_46443_ is false. m_7380_ does not save it, so a
     * loaded fire counts from zero again.
     */
    private int lifespan = 0;

    public LivingBlueFire(EntityType<? extends AbstractIllager> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_20242_(true);
        this.m_20331_(true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            // The increment comes before the check, so calls 1 to 39 do damage and the 40th call
            // removes the entity before reaching the damage loop.
            lifespan++;
            if (lifespan >= 40) {
                this.m_146870_();
                return;
            }
            // Burn and damage everything around that is not allied with the owner
            AABB damageBox = this.m_20191_().m_82400_(0.5D);
            // The query is by LivingEntity class over the grown box, so the fire can find itself,
            // which is why the loop skips this.
            List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, damageBox);
            for (LivingEntity entity : entities) {
                if (entity != this) {
                    // The UUID is looked up again for each entity in the box. If the lookup yields
                    // no LivingEntity, the condition fails and nobody is hit.
                    LivingEntity owner = getOwner();
                    if (owner != null && !entity.m_7307_(owner)) {
                        entity.m_20254_(3);
                        // The damage source comes from m_269387_ on this entity's m_269291_, not
                        // from the owner. This differs from LivingSword, which builds its source
                        // from the owner.
                        entity.m_6469_(this.m_269291_().m_269387_(), 5.0f);
                    }
                }
            }
        }
        // The particle branch runs only when a draw of m_188503_(100) is below 30, which is about
        // 30 of every 100 calls if the draw is even over 0 to 99.
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(100) < 30) {
            for (int i = 0; i < 3; i++) {
                // For a draw r, X and Z shift by r - 0.5 and Y by r * 1.5. For example, r = 0.8
                // gives +0.3 sideways and +1.2 upward.
                double particleX = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D);
                double particleY = this.m_20186_() + (this.f_19796_.m_188500_() * 1.5D);
                double particleZ = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D);
                this.m_9236_().m_7106_(
                        ParticleTypes.f_123745_,
                        particleX,
                        particleY,
                        particleZ,
                        0.0D,
                        0.05D,
                        0.0D
                );
            }
        }
    }

    @Override
    public void m_7895_(int pWave, boolean pUnusedFalse) {
    }

    @Override
    public @NotNull SoundEvent m_7930_() {
        return SoundEvents.f_12577_;
    }

    @Override
    public boolean m_20067_() {
        return true;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_7334_(Entity pEntity) {
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public void m_147240_(double pStrength, double pX, double pZ) {
    }

    /**
     * Returns false and changes nothing for any source and amount, so the 999.67 f_22276_ value
     * from createAttributes is never worn down through this method.
     */
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    /**
     * Only the UUID is kept, not the entity. A null owner throws NullPointerException here.
     */
    public void setOwner(LivingEntity owner) {
        this.ownerUUID = owner.m_20148_();
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Writing the key only when it is set lets m_7378_ tell an owner-less fire apart by the
        // missing key.
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // The presence check keeps a tag without "Owner" from overwriting a UUID that is already
        // set.
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
    }

    /**
     * Starts from Monster.m_33035_ and overrides four attributes with the same values that
     * LivingSword and TimePortal use.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22277_, 0.0D)
                .m_22268_(Attributes.f_22276_, 999.67F)
                .m_22268_(Attributes.f_22281_, 0.0D);
    }

    @Override
    public void m_5997_(double pX, double pY, double pZ) {
    }

    @Override
    protected void m_5834_() {
    }

    public LivingEntity getOwner() {
        // Returns null when the level is not a ServerLevel, when no UUID is set, or when the
        // entity found is not a LivingEntity.
        if (this.m_9236_() instanceof ServerLevel serverLevel && this.ownerUUID != null) {
            Entity entity = serverLevel.m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity owner) {
                return owner;
            }
        }
        return null;
    }

    @Override
    protected void m_7324_(Entity pEntity) {
    }
}
