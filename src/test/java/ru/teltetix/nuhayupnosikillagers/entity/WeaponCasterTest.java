package ru.teltetix.nuhayupnosikillagers.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.AbstractIllager.IllagerArmPose;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import ru.teltetix.nuhayupnosikillagers.TestWorld;
import ru.teltetix.nuhayupnosikillagers.init.CustomIllagers;
import ru.teltetix.nuhayupnosikillagers.init.IllagerItems;

/** Jobs 9 to 12: weapon caster, living sword, living blue fire, ultimate vex. */
class WeaponCasterTest {
    /** A player that keeps the damage sources that hurt it. */
    static class Victim extends ServerPlayer {
        final List<DamageSource> hits = new ArrayList<>();

        Victim(ServerLevel level, double x, double y, double z) {
            super(level);
            m_6034_(x, y, z);
            level.m_7967_(this);
        }

        @Override
        public boolean m_6469_(DamageSource source, float amount) {
            boolean hurt = super.m_6469_(source, amount);
            if (hurt) hits.add(source);
            return hurt;
        }
    }

    private final ServerLevel level = TestWorld.level();

    private <T extends Entity> List<T> all(Class<T> type) {
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private WeaponCaster casterWithTarget() {
        WeaponCaster caster = TestWorld.spawn(level, IllagerItems.WEAPON_CASTER_SPAWN_EGG.get(), 0, 0, 0);
        TestWorld.player(level, 6, 5, 0).m_20331_(true); // 5 above the ground; lives throughout
        return caster;
    }

    @Test
    void castsFourSwordsOnTheGroundAroundTheTargetThenAVexThenWaitsTwoHundredTicks() {
        WeaponCaster caster = casterWithTarget();
        TestWorld.tick(level, 29);
        assertTrue(all(LivingSword.class).isEmpty());
        assertEquals(IllagerArmPose.SPELLCASTING, caster.m_6768_());
        TestWorld.tick(level, 1);
        Set<Long> angles = new HashSet<>();
        for (LivingSword sword : all(LivingSword.class)) {
            double dx = 6 - sword.m_20185_(), dz = -sword.m_20189_();
            assertEquals(2.5, Math.hypot(dx, dz), 1e-9);
            angles.add(Math.round(Math.toDegrees(Math.atan2(-dz, -dx))));
            assertEquals(0, sword.m_20186_(), "first ground below the target");
            assertEquals(2.5, sword.m_20154_().f_82479_ * dx + sword.m_20154_().f_82481_ * dz, 1e-6, "faces the target");
            assertEquals(sword.m_146908_(), sword.f_20883_);
            assertSame(caster, sword.getOwner());
        }
        assertEquals(Set.of(0L, 90L, 180L, -90L), angles);

        TestWorld.tick(level, 100);
        List<UltimateVex> vexes = all(UltimateVex.class);
        assertEquals(1, vexes.size());
        Vex vex = vexes.get(0);
        assertSame(caster, vex.getOwner());
        BlockPos origin = vex.m_34027_();
        assertTrue(Math.abs(origin.m_123341_()) <= 2 && origin.m_123342_() == 1 && Math.abs(origin.m_123343_()) <= 2);
        TestWorld.tick(level, 10);
        assertEquals(IllagerArmPose.CROSSED, caster.m_6768_());

        TestWorld.tick(level, 119); // tick 259: the first swords are gone, the next not yet cast
        assertTrue(all(LivingSword.class).isEmpty());
        TestWorld.tick(level, 1);
        assertEquals(4, all(LivingSword.class).size());
    }

    @Test
    void noSecondVexWithinSixteenBlocks() {
        casterWithTarget();
        TestWorld.spawn(level, CustomIllagers.UTLIMATE_VEX.get(), 0, 12, 0).f_19796_ = new MechaPillagerTest.Dice(0.5);
        TestWorld.tick(level, 131);
        assertEquals(1, all(UltimateVex.class).size());
    }

    @Test
    void swordFliesItsWayForSeventyTicksHurtingNonAlliesOfItsOwnerAndLeavingOwnedFire() {
        WeaponCaster owner = TestWorld.spawn(level, CustomIllagers.WEAPON_CASTER.get(), 0, 0, 300); // no target there
        Victim victim = new Victim(level, 0, 0, 2);
        LivingEntity ally = TestWorld.spawn(level, EntityType.f_20493_, 0, 0, 2);
        LivingSword sword = TestWorld.spawn(level, CustomIllagers.BLADE.get(), 0, 0, 0); // yaw 0: along +z
        sword.setOwner(owner);
        sword.m_19884_(90, 0);
        TestWorld.tick(level, 9);
        assertEquals(0, sword.m_20185_(), 1e-9);
        assertTrue(sword.m_20189_() >= 0.9);
        assertSame(owner, victim.hits.get(0).getEntity());
        assertEquals(20 - 5 * victim.hits.size(), victim.m_21223_());
        assertEquals(ally.m_21233_(), ally.m_21223_());
        List<LivingBlueFire> fires = all(LivingBlueFire.class);
        assertEquals(3, fires.size(), "ticks 1, 5 and 9");
        fires.forEach(fire -> assertSame(owner, fire.getOwner()));

        TestWorld.tick(level, 60);
        assertFalse(sword.isRemoved());
        TestWorld.tick(level, 1);
        assertTrue(sword.isRemoved());
    }

    @Test
    void blueFireBurnsNonAlliesOfItsOwnerForFortyTicksAndWithoutOwnerNobody() {
        WeaponCaster owner = TestWorld.spawn(level, CustomIllagers.WEAPON_CASTER.get(), 0, 0, 300);
        LivingBlueFire fire = TestWorld.spawn(level, CustomIllagers.SOUL_FIRE.get(), 0, 0, 0);
        fire.setOwner(owner);
        LivingBlueFire ownerless = TestWorld.spawn(level, CustomIllagers.SOUL_FIRE.get(), 10, 0, 0);
        Victim victim = new Victim(level, 0, 0, 0);
        ServerPlayer bystander = TestWorld.player(level, 10, 0, 0);
        TestWorld.tick(level, 1);
        assertEquals(15, victim.m_21223_());
        assertTrue(victim.isOnFire());
        assertNull(victim.hits.get(0).getEntity(), "fire damage, not the owner's attack");
        TestWorld.tick(level, 38);
        assertFalse(fire.isRemoved() || ownerless.isRemoved());
        assertEquals(20, bystander.m_21223_());
        assertFalse(bystander.isOnFire());
        TestWorld.tick(level, 1);
        assertTrue(fire.isRemoved() && ownerless.isRemoved());
    }

    @Test
    void ultimateVexChargesAtTheTargetsEyesAndWandersNearItsOriginButNeverTargetsARaider() {
        UltimateVex vex = TestWorld.spawn(level, CustomIllagers.UTLIMATE_VEX.get(), 0, 3, 0);
        vex.f_19796_ = new MechaPillagerTest.Dice(0); // each goal starts at its first chance
        assertSame(Items.f_42386_, vex.m_21205_().m_41720_());
        assertEquals(0, vex.getDropChance(EquipmentSlot.MAINHAND));
        vex.m_6710_(TestWorld.spawn(level, EntityType.f_20493_, 0, 0, 60));
        assertNull(vex.m_5448_());

        ServerPlayer player = TestWorld.player(level, 6, 0, 0);
        Vec3 aim = player.m_146892_().m_82546_(vex.m_20182_()).m_82541_();
        TestWorld.tick(level, 1);
        assertTrue(vex.m_34028_());
        assertEquals(0, vex.m_20184_().m_82541_().m_82546_(aim).m_82553_(), 1e-6);
        for (int i = 0; i < 20 && player.m_21223_() == 20; i++) TestWorld.tick(level, 1);
        assertEquals(16, player.m_21223_());
        assertFalse(vex.m_34028_());

        UltimateVex wanderer = TestWorld.spawn(level, CustomIllagers.UTLIMATE_VEX.get(), 100, 10, 0);
        wanderer.f_19796_ = new MechaPillagerTest.Dice(0); // picks origin + (-7, -5, -7)
        wanderer.m_34033_(new BlockPos(120, 10, 0));
        TestWorld.tick(level, 40);
        assertTrue(wanderer.m_20182_().m_82554_(new Vec3(113.5, 5.5, -6.5)) < 2);
    }

    @Test
    void undeadWithoutTeamsAreTheCastersAllies() {
        WeaponCaster caster = TestWorld.spawn(level, CustomIllagers.WEAPON_CASTER.get(), 0, 0, 0);
        Vex undead = new Vex(CustomIllagers.UTLIMATE_VEX.get(), level) {
            @Override
            public MobType m_6336_() { return MobType.f_21643_; }
        };
        assertTrue(caster.m_7307_(undead));
        assertFalse(caster.m_7307_(TestWorld.player(level, 5, 0, 0)));
    }
}
