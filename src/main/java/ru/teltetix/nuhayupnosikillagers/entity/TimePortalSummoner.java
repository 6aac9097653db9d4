/*
 * Defines a spellcasting illager that fires a fan of arrows and, while it has a target, opens
 * TimePortal entities near itself. The inner SummonPortalSpellGoal reads summonCooldown and the
 * count of portals within 128 blocks on each axis. When it casts, it picks a ground spot 3 to 10
 * blocks away, spawns a portal owned by this mob, and sets the cooldown to 300; m_8107_ counts
 * that back down while the level's f_46443_ flag is false. When the mob dies, each portal in that
 * range whose owner UUID matches its own gets a particle burst and m_146870_ before the parent
 * death handling runs.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.teltetix.nuhayupnosikillagers.init.CustomIllagers;

public class TimePortalSummoner extends SpellcasterIllager implements RangedAttackMob {
    /**
     * Counts down to 0 in m_8107_, and the portal spell goal cannot start while it is above 0. It
     * is set to 300 only after a portal has actually been summoned.
     */
    private int summonCooldown = 0;

    public TimePortalSummoner(EntityType<? extends SpellcasterIllager> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Calls the parent first, then adds goals by priority, lower numbers first, so the portal
     * spell at 3 is tried ahead of bow fire at 4. Among target goals, whoever hurt it comes first,
     * then players, and villagers and iron golems share priority 3.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SpellcasterIllager.SpellcasterCastingSpellGoal(this));
        this.f_21345_.m_25352_(2, new Raider.HoldGroundAttackGoal(this, this, 10.0F));
        this.f_21345_.m_25352_(3, new SummonPortalSpellGoal());
        this.f_21345_.m_25352_(4, new RangedBowAttackGoal(this, 0.5, 10, 15.0F));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 15.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 15.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    /**
     * Puts an Items.f_42411_ stack in the main hand before the parent spawn setup runs. m_6504_
     * applies customArrow only when the main-hand item is a BowItem.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The decrement happens only while f_46443_ is false, so a value of 300 lasts 300 calls of
        // m_8107_ on that side.
        if (!this.m_9236_().f_46443_ && this.summonCooldown > 0) {
            this.summonCooldown--;
        }
    }

    /**
     * Counts every TimePortal in the box made by growing this mob's block by 128 on each side,
     * whoever owns it. Portals from other summoners nearby therefore also count toward the limit
     * of 2 checked in the spell goal.
     */
    private int getActivePortalCount() {
        AABB boundingBox = new AABB(this.m_20183_()).m_82400_(128.0);
        List<TimePortal> portals = this.m_9236_().m_45976_(TimePortal.class, boundingBox);
        return portals.size();
    }

    /**
     * Scans squares of growing radius 3 to 10, rescanning each whole square, so inner cells are
     * checked again; the 3..10 distance test drops the centre and the far corners. For example, at
     * radius 3 the first cell is offset (-3,-3), at distance sqrt(18) ≈ 4.24, so ground found
     * there wins at once. Returns null if nothing in the 21x21 area qualifies.
     */
    private BlockPos findValidSpawnPosition() {
        for (int radius = 3; radius <= 10; radius++) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos candidatePos = this.m_20183_().m_7918_(dx, 0, dz);
                    BlockPos groundPos = findGroundBelow(candidatePos);
                    // A ground hit on the mob's own block position is skipped.
                    if (groundPos != null && !groundPos.equals(this.m_20183_())) {
                        double distance = Math.sqrt(dx * dx + dz * dz);
                        if (distance >= 3.0 && distance <= 10.0) {
                            // Returns the m_7494_ neighbour of the ground block, which is the same
                            // block findGroundBelow already required to pass m_60795_.
                            return groundPos.m_7494_();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Tests pos and then the positions m_6625_ gives for offsets 1 to 5, in order. It returns the
     * first whose state passes m_280296_ while its m_7494_ neighbour passes m_60795_, or null when
     * none of the six match.
     */
    private BlockPos findGroundBelow(BlockPos pos) {
        for (int y = 0; y <= 5; y++) {
            BlockPos checkPos = pos.m_6625_(y);
            BlockState state = this.m_9236_().m_8055_(checkPos);
            if (state.m_280296_() && this.m_9236_().m_8055_(checkPos.m_7494_()).m_60795_()) {
                return checkPos;
            }
        }
        return null;
    }

    private void summonPortal(BlockPos pos) {
        // Nothing is spawned on a non-ServerLevel or when m_20615_ returns null.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            TimePortal portal = CustomIllagers.TIME_PORTAL.get().m_20615_(serverLevel);
            if (portal != null) {
                // The owner is set before the portal is added to the world, and m_6667_ later
                // finds this mob's portals through getOwnerUUID.
                portal.setOwner(this);
                // Centres the portal on the block in x and z; for example, block (97, 64, 97)
                // gives (97.5, 64, 97.5).
                portal.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
                serverLevel.m_7967_(portal);
            }
        }
    }

    /**
     * Each call fires five arrows, one for each i from -2 to 2, and each arrow plays its own
     * sound. Pickup is set to DISALLOWED on every arrow.
     */
    @Override
    public void m_6504_(LivingEntity pTarget, float pDistanceFactor) {
        int[] angles = {-2, -1, 0, 1, 2};

        for (int i : angles) {
            // The projectile stack and the arrow are built again for each of the five shots.
            ItemStack itemstack = this.m_6298_(this.m_21120_(ProjectileUtil.getWeaponHoldingHand(this, item -> item instanceof BowItem)));
            AbstractArrow abstractarrow = ProjectileUtil.m_37300_(this, itemstack, pDistanceFactor);

            if (this.m_21205_().m_41720_() instanceof BowItem bowItem) {
                abstractarrow = bowItem.customArrow(abstractarrow);
            }

            double dx = pTarget.m_20185_() - this.m_20185_();
            // Aims at one third of the target's height. The horizontalDistance*0.2 term lifts the
            // shot more as horizontal distance grows, to allow for arrow drop.
            double dy = pTarget.m_20227_(0.3333333333333333) - abstractarrow.m_20186_();
            double dz = pTarget.m_20189_() - this.m_20189_();
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            // (dz, -dx) is perpendicular to the horizontal line to the target, so angleOffset
            // swings each arrow sideways. For a target 10 blocks east (dx=10, dz=0), i=2 gives an
            // offset of 0.24 and a direction of x=10, z=-2.4, about 13.5 degrees off; i=±1 is
            // about 6.8 degrees off. All arrows get 2.0 of lift at that range, the outer pair 0.2
            // more and the next pair 0.1 more.
            double angleOffset = i * 0.12;
            abstractarrow.m_6686_(dx + dz * angleOffset, dy + horizontalDistance * 0.2f + Math.abs(i) * 0.1f, dz - dx * angleOffset, 1.6F, 14.0F);

            abstractarrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
            abstractarrow.m_5602_(this);

            this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            this.m_9236_().m_7967_(abstractarrow);
        }
    }

    protected SoundEvent m_7894_() {
        return SoundEvents.f_11862_;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.35F)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22276_, 45.0)
                .m_22268_(Attributes.f_22281_, 0.0);
    }

    @NotNull
    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_12308_;
    }

    /**
     * The empty body makes calls with any wave number do nothing for this mob.
     */
    @Override
    public void m_7895_(int pWave, boolean pUnusedFalse) {}

    /**
     * Spellcasting takes precedence over the bow pose, and m_5912_ then chooses between bow and
     * neutral.
     */
    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        if (this.m_33736_()) {
            return AbstractIllager.IllagerArmPose.SPELLCASTING;
        }
        return this.m_5912_() ? AbstractIllager.IllagerArmPose.BOW_AND_ARROW : AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    /**
     * Beyond what the parent reports, a living entity of MobType.f_21643_ counts as an ally only
     * when neither it nor this mob has a team (m_5647_ null). If either one has a team, the result
     * is false.
     */
    @Override
    public boolean m_7307_(Entity pEntity) {
        if (super.m_7307_(pEntity)) {
            return true;
        } else if (pEntity instanceof LivingEntity livingEntity && livingEntity.m_6336_() == MobType.f_21643_) {
            return this.m_5647_() == null && pEntity.m_5647_() == null;
        } else {
            return false;
        }
    }

    /**
     * Runs before the parent death handling. Only portals inside the same 128-block box with a
     * non-null owner UUID equal to this mob's m_20148_ are affected, so owned portals farther away
     * are left alone.
     */
    @Override
    public void m_6667_(DamageSource pDamageSource) {
        AABB boundingBox = new AABB(this.m_20183_()).m_82400_(128.0);
        List<TimePortal> portals = this.m_9236_().m_45976_(TimePortal.class, boundingBox);
        
        for (TimePortal portal : portals) {
            if (portal.getOwnerUUID() != null && portal.getOwnerUUID().equals(this.m_20148_())) {
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    // Spawns 50 particles around a point 1 block above the portal's base, spread
                    // 0.5, 1.0 and 0.5 per axis at speed 0.1, only on a ServerLevel.
                    serverLevel.m_8767_(ParticleTypes.f_123760_,
                        portal.m_20185_(), portal.m_20186_() + 1.0, portal.m_20189_(),
                        50, 0.5, 1.0, 0.5, 0.1);
                }
                portal.m_146870_();
            }
        }
        
        super.m_6667_(pDamageSource);
    }

    /**
     * Casting goal for portals: m_8036_ adds three gates before the parent check, and m_8130_ sets
     * summonCooldown only when a portal is placed.
     */
    class SummonPortalSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
        SummonPortalSpellGoal() {
            super(TimePortalSummoner.this);
        }

        protected int m_8089_() {
            return 40;
        }

        protected int m_8067_() {
            return 300;
        }

        @Nullable
        protected SoundEvent m_7030_() {
            return SoundEvents.f_11868_;
        }

        @Override
        public boolean m_8036_() {
            if (TimePortalSummoner.this.m_5448_() == null) {
                return false;
            }
            if (TimePortalSummoner.this.summonCooldown > 0) {
                return false;
            }
            // Uses the count that ignores ownership, so two portals from any source in range block
            // casting.
            if (TimePortalSummoner.this.getActivePortalCount() >= 2) {
                return false;
            }
            return super.m_8036_();
        }

        /**
         * Reports the SUMMON_VEX spell value, but what the cast creates is decided only by
         * m_8130_.
         */
        protected SpellcasterIllager.IllagerSpell m_7269_() {
            return SpellcasterIllager.IllagerSpell.SUMMON_VEX;
        }

        /**
         * If the target is gone at cast time or no position is found, nothing is summoned and
         * summonCooldown stays 0. The goal can then be picked again as soon as the parent check
         * allows.
         */
        @Override
        protected void m_8130_() {
            if (TimePortalSummoner.this.m_5448_() != null) {
                BlockPos pos = TimePortalSummoner.this.findValidSpawnPosition();
                if (pos != null) {
                    TimePortalSummoner.this.summonPortal(pos);
                    // This 300 is separate from the 300 returned by m_8067_.
                    TimePortalSummoner.this.summonCooldown = 300; // 15 секунд
                }
            }
        }
    }
}
