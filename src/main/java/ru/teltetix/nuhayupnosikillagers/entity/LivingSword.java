/*
 * An entity that, in the branch where f_46443_ is false, ages by one per m_8119_ call, removes
 * itself at 70, and moves along m_20154_ scaled by 0.1. It also hits nearby living entities not
 * allied with its owner and leaves a LivingBlueFire at its position every fourth call. Each fire
 * gets the same owner when one resolves. Like LivingBlueFire, the sword keeps the owner as a UUID
 * saved under "Owner" and resolved by getOwner only in a ServerLevel. It rejects all hits in
 * m_6469_ and replaces any rotation passed to m_19884_ with zeros.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import java.util.List;
import java.util.UUID;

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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import ru.teltetix.nuhayupnosikillagers.init.CustomIllagers;

public class LivingSword extends AbstractIllager {
    private UUID ownerUUID;
    /**
     * Zero means a fire is spawned on this call. It is not saved, so a loaded sword spawns a fire
     * on its first call.
     */
    private int fireSpawnCooldown = 0;
    /**
     * Counts active calls. Like the cooldown, it is not written by m_7380_ and restarts at zero
     * after loading.
     */
    private int lifespan = 0;

    public LivingSword(EntityType<? extends AbstractIllager> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_20242_(true);
        this.m_20331_(true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            lifespan++;
            // Calls 1 to 69 move, hit and spawn fire. The 70th call removes the sword first.
            if (lifespan >= 70) {
                this.m_146870_();
                return;
            }
            // Fly straight ahead along the look direction
            Vec3 direction = this.m_20154_();
            Vec3 speed = direction.m_82490_(0.1);
            // The same scaled vector is stored through m_20256_ and also applied once through
            // m_6478_ with MoverType.SELF, so every call moves the sword the same distance along
            // its look.
            this.m_20256_(speed);
            this.m_6478_(MoverType.SELF, speed);
            AABB damageBox = this.m_20191_().m_82400_(0.5D);
            List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, damageBox);
            for (LivingEntity entity : entities) {
                // getOwner is looked up again for each check. If no owner resolves, the whole
                // condition is false and no entity is hit.
                if (entity != this && getOwner() != null && !entity.m_7307_(getOwner())) {
                    // The damage source is built from the owner through m_269333_, not from the
                    // sword itself.
                    entity.m_6469_(this.m_269291_().m_269333_(getOwner()), 5.0f);
                }
            }
            // Leave a trail of soul fire behind
            if (fireSpawnCooldown <= 0) {
                spawnSoulFire();
                // Resetting to 3 and counting down on the next three calls spawns fire on calls 1,
                // 5, 9 and so on. That gives 18 fires over the 69 active calls.
                fireSpawnCooldown = 3;
            } else {
                fireSpawnCooldown--;
            }
        }
    }

    /**
     * Does nothing outside a ServerLevel or when m_20615_ returns null. Otherwise it places the
     * fire at the sword's coordinates, gives it an owner when one resolves, and passes it to
     * m_7967_. A fire left without an owner hits nobody, because LivingBlueFire needs a resolved
     * owner before it does damage.
     */
    private void spawnSoulFire() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            LivingBlueFire fire = CustomIllagers.SOUL_FIRE.get().m_20615_(serverLevel);
            if (fire != null) {
                fire.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                if (getOwner() != null) {
                    fire.setOwner(getOwner());
                }
                serverLevel.m_7967_(fire);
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

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Every hit is rejected with no side effect, as in LivingBlueFire.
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

    public void setOwner(LivingEntity owner) {
        // A null owner throws NullPointerException. The sword stores only the UUID.
        this.ownerUUID = owner.m_20148_();
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    public LivingEntity getOwner() {
        // Returns null outside a ServerLevel, without a UUID, or when the entity found is not a
        // LivingEntity.
        if (this.m_9236_() instanceof ServerLevel serverLevel && this.ownerUUID != null) {
            Entity entity = serverLevel.m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity owner) {
                return owner;
            }
        }
        return null;
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // A tag without "Owner" leaves the current UUID as it is.
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The same four attribute values as LivingBlueFire and TimePortal, layered on
        // Monster.m_33035_.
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

    // Rotation changes are always turned into zero turns
    @Override
    public void m_19884_(double pYRot, double pXRot) {
        super.m_19884_(0.0D, 0.0D);
    }

    @Override
    protected void m_7324_(Entity pEntity) {
    }
}
