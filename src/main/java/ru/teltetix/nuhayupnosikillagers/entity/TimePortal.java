/*
 * An entity that, in the branch where f_46443_ is false, spawns five illagers one at a time at its
 * position and then removes itself with a particle burst. While spawnCooldown is zero, each call
 * has a 5 in 100 chance to spawn, and a spawn adds one to mobsSpawned and sets the cooldown to
 * 100. Both counters are saved and loaded along with an optional owner UUID, so a loaded portal
 * carries on where it stopped. spawnIllager picks the type by a roll out of 100, split 40/30/30.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

import ru.teltetix.nuhayupnosikillagers.init.CustomIllagers;

public class TimePortal extends AbstractIllager {
    /**
     * One java.util.Random shared by every TimePortal, used for both the spawn chance and the type
     * roll.
     */
    private static final Random RANDOM = new Random();
    /**
     * Counts down once per call. At zero, each call rolls for a spawn.
     */
    private int spawnCooldown = 0;
    /**
     * Reaching 5 closes the portal on the next call.
     */
    private int mobsSpawned = 0;
    private UUID ownerUUID;

    public TimePortal(EntityType<? extends AbstractIllager> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_20242_(true);
        this.m_20331_(true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            // The portal closes after spawning five illagers
            if (mobsSpawned >= 5) {
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    // 50 particles spread by 0.5, 1 and 0.5 around a point 1 above the portal's Y.
                    serverLevel.m_8767_(
                            ParticleTypes.f_123760_,
                            this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
                            50, 0.5, 1, 0.5, 0.1
                    );
                }
                this.m_146870_();
                return;
            }
            // After a spawn, 100 calls bring the cooldown to 0, and rolling starts on the call
            // after that. Spawns are therefore at least 101 calls apart, plus about 20 calls on
            // average for a 5% roll to succeed.
            if (spawnCooldown <= 0) {
                if (RANDOM.nextInt(100) < 5) {
                    spawnIllager();
                    mobsSpawned++;
                    spawnCooldown = 100;
                }
            } else {
                spawnCooldown--;
            }
        }
    }

    private void spawnIllager() {
        // Values 0 to 39 pick f_20493_, 40 to 69 pick PRIMAL_VINDICATOR, and 70 to 99 pick
        // MECHA_PILLAGER. For example, 55 gives PRIMAL_VINDICATOR.
        int rand = RANDOM.nextInt(100);
        EntityType<? extends AbstractIllager> type;
        if (rand < 40) {
            type = EntityType.f_20493_;
        } else if (rand < 70) {
            type = CustomIllagers.PRIMAL_VINDICATOR.get();
        } else {
            type = CustomIllagers.MECHA_PILLAGER.get();
        }
        AbstractIllager illager = type.m_20615_(this.m_9236_());
        if (illager != null) {
            illager.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            // m_6518_ runs with MobSpawnType.SPAWNER and two nulls before the mob is passed to
            // m_7967_. If m_20615_ returns null, the caller still adds one to mobsSpawned.
            illager.m_6518_((ServerLevel) this.m_9236_(), this.m_9236_().m_6436_(illager.m_20183_()), MobSpawnType.SPAWNER, null, null);
            this.m_9236_().m_7967_(illager);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22277_, 0.0D)
                .m_22268_(Attributes.f_22276_, 999.67F)
                .m_22268_(Attributes.f_22281_, 0.0D);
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
    public void m_7895_(int pWave, boolean pUnusedFalse) {
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Rejects every hit, so the portal ends only by reaching five spawns.
        return false;
    }

    @Override
    public @NotNull SoundEvent m_7930_() {
        return SoundEvents.f_12577_;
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
        this.ownerUUID = owner.m_20148_();
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
        // Both counters are always written, even at zero, so m_7378_ reads them without a presence
        // check.
        pCompound.m_128405_("MobsSpawned", this.mobsSpawned);
        pCompound.m_128405_("SpawnCooldown", this.spawnCooldown);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
        // Unlike "Owner", these keys are read with no m_128403_ check.
        this.mobsSpawned = pCompound.m_128451_("MobsSpawned");
        this.spawnCooldown = pCompound.m_128451_("SpawnCooldown");
    }

    @Override
    protected void m_7324_(Entity pEntity) {
    }
}
