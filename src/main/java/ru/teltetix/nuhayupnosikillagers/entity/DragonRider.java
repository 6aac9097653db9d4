/*
 * Pillager that spawns mounted on its own IllagerDragon and shows that dragon's health and name in
 * a red boss bar. m_6518_ creates, ages and spawns the dragon, gives it the rider as owner, then
 * seats the rider on it. After that, m_8119_ refreshes the bar from the dragon whenever the
 * level's f_46443_ flag is false. The bar is hidden in the constructor, on death, on removal and
 * when the last tracked player leaves, and shown when a player is passed to m_6457_.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class DragonRider extends Pillager {
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            this.m_5446_(),
            BossEvent.BossBarColor.RED,
            BossEvent.BossBarOverlay.PROGRESS
    );

    public DragonRider(EntityType<? extends Pillager> type, Level level) {
        super(type, level);
        this.bossEvent.m_8321_(false);
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(IafItemRegistry.DRAGON_STAFF.get()));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            IllagerDragon dragon = null;
            if (this.m_20202_() instanceof IllagerDragon) {
                dragon = (IllagerDragon) this.m_20202_();
            }

            // If there is no IllagerDragon mount, or m_6084_ is false for it, the bar is hidden
            // and no progress or name update is made.
            if (dragon == null || !dragon.m_6084_()) {
                this.bossEvent.m_8321_(false);
                return;
            }

            if (this.m_6084_() && dragon.m_6084_()) {
                // Progress is the dragon's m_21223_ divided by its m_21233_; for example, 150 over
                // 200 gives 0.75. The bar title follows the dragon's m_5446_, not the rider's.
                this.bossEvent.m_142711_(dragon.m_21223_() / dragon.m_21233_());
                this.bossEvent.m_6456_(dragon.m_5446_());
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage from any source is refused while the mount reports m_6084_ true; only without a
        // live IllagerDragon mount does the parent handle the hit.
        if (this.m_20202_() instanceof IllagerDragon dragon) {
            if (dragon.m_6084_()) {
                return false;
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7895_(int pWave, boolean pUnusedFalse) {
    }

    @Override
    public void m_6667_(DamageSource cause) {
        this.bossEvent.m_8321_(false);
        super.m_6667_(cause);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
        this.bossEvent.m_8321_(true);
    }


    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
        // If removing this player leaves the boss event's player collection empty, the bar is
        // hidden as well.
        if (this.bossEvent.m_8324_().isEmpty()) {
            this.bossEvent.m_8321_(false);
        }
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        this.bossEvent.m_8321_(false);
        super.m_142687_(reason);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                               MobSpawnType reason, @Nullable SpawnGroupData spawnData,
                               @Nullable CompoundTag dataTag) {

        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, dataTag);

        // These calls come after the parent call, so the staff and the empty offhand stack replace
        // whatever the parent assigned.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(IafItemRegistry.DRAGON_STAFF.get()));
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);

        IllagerDragon dragon = new IllagerDragon(level.m_6018_());
        BlockPos spawnPos = this.m_20183_();
        dragon.m_6034_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_());

        dragon.setAgeInDays(75);
        // The rider's UUID is passed to the dragon's m_21816_; IllagerDragon.m_8107_ also writes
        // the rider's UUID whenever the two differ.
        dragon.m_21816_(this.m_20148_());
        dragon.setAgingDisabled(true);

        level.m_7967_(dragon);
        // Mounting comes after the dragon has been added to the level. IllagerDragon.m_7310_
        // accepts the rider because a Pillager is an AbstractIllager and the new dragon has no
        // passenger yet.
        this.m_20329_(dragon);

        return data;
    }
}
