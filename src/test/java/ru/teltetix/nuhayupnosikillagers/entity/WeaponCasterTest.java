/*
 * Tests the weapon caster and what it calls up: four swords around its target after a 29-tick
 * cast, an ultimate vex 100 ticks later, then a cooldown; swords that fly, hurt non-allies and
 * drop blue fire; fire that burns non-allies of its owner; and a vex that charges, wanders and
 * skips raiders. Each timing is checked by ticking the level a counted number of times from spawn.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import static org.junit.jupiter.api.Assertions.*;
import static ru.teltetix.nuhayupnosikillagers.TestWorld.*;
import static ru.teltetix.nuhayupnosikillagers.init.CustomIllagers.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractIllager.IllagerArmPose;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Jobs 9 to 12: weapon caster, living sword, living blue fire, ultimate vex. */
class WeaponCasterTest {
    /** A player that keeps the sources of its damage. */
    static class Victim extends ServerPlayer {
        final List<DamageSource> hits = new ArrayList<>();

        Victim(ServerLevel level, double z) {
            super(level);
            m_6034_(0, 0, z);
            level.m_7967_(this);
        }

        /**
         * && short-circuits, so a source is recorded only when super returns true; ArrayList.add
         * returns true, so the caller still sees the same result.
         */
        @Override
        public boolean m_6469_(DamageSource source, float amount) { return super.m_6469_(source, amount) && hits.add(source); }
    }

    private final ServerLevel level = level();

    private <T extends Entity> List<T> all(Class<T> type) {
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Its target: 5 up, immortal. */
    private WeaponCaster caster() {
        player(level, 6, 5, 0).m_20331_(true);
        return spawn(level, WEAPON_CASTER.get(), 0, 0, 0);
    }

    private WeaponCaster farOwner() { return spawn(level, WEAPON_CASTER.get(), 0, 0, 300); } // no target there

    @Test
    void castsSwordsAroundTheTargetThenAVexThenCoolsDown() {
        var caster = caster();
        tick(level, 29);
        assertTrue(all(LivingSword.class).isEmpty());
        assertEquals(IllagerArmPose.SPELLCASTING, caster.m_6768_());
        tick(level, 1);
        // Each key is twice a sword's x and z offset from the target at (6, 0): a sword at x 8.5,
        // z 0 gives "5,0", so the four spots lie 2.5 blocks off on each side.
        var spots = new HashSet<String>(); // 2 x offset
        for (LivingSword sword : all(LivingSword.class)) {
            double dx = 6 - sword.m_20185_(), dz = -sword.m_20189_();
            spots.add(Math.round(-2 * dx) + "," + Math.round(-2 * dz));
            assertEquals(0, sword.m_20186_(), "on the ground");
            // If m_20154_ has length one in x and z, its dot product with the 2.5-long vector to
            // the target reaches 2.5 only when it points straight at it.
            assertEquals(2.5, sword.m_20154_().f_82479_ * dx + sword.m_20154_().f_82481_ * dz, 1e-6, "faces it");
            assertEquals(sword.m_146908_(), sword.f_20883_);
            assertSame(caster, sword.getOwner());
        }
        assertEquals(Set.of("5,0", "0,5", "-5,0", "0,-5"), spots);

        tick(level, 100);
        // At tick 130, 100 ticks after the swords, the vex must exist; get(0) throws if it does
        // not.
        var vex = all(UltimateVex.class).get(0);
        assertSame(caster, vex.getOwner());
        BlockPos at = vex.m_34027_();
        assertTrue(Math.abs(at.m_123341_()) <= 2 && at.m_123342_() == 1 && Math.abs(at.m_123343_()) <= 2);
        tick(level, 10);
        assertEquals(IllagerArmPose.CROSSED, caster.m_6768_());
        tick(level, 118); // tick 258: 200 ticks' cooldown, 29 to cast
        assertTrue(all(LivingSword.class).isEmpty());
        tick(level, 1);
        // The first four swords are long gone, since a sword lasts 70 ticks as the flight test
        // shows, so these four are the second cast, at tick 259.
        assertEquals(4, all(LivingSword.class).size());
    }

    @Test
    void noSecondVexWithin16Blocks() {
        caster();
        spawn(level, ULTIMATE_VEX.get(), 0, 12, 0).f_19796_ = new MechaPillagerTest.Dice(0.5); // idle
        // Tick 131 is one past the vex cast, so the idle vex 12 blocks up must have kept a second
        // one from appearing.
        tick(level, 131);
        assertEquals(1, all(UltimateVex.class).size());
    }

    @Test
    void swordFliesAheadHurtingNonAlliesLeavingFire() {
        var owner = farOwner();
        var victim = new Victim(level, 2);
        LivingEntity ally = spawn(level, EntityType.f_20493_, 0, 0, 2);
        LivingSword sword = spawn(level, BLADE.get(), 0, 0, 0); // yaw 0: along +z
        sword.setOwner(owner);
        sword.m_19884_(90, 0);
        tick(level, 13);
        assertEquals(0, sword.m_20185_(), 1e-9);
        assertTrue(sword.m_20189_() > 1.2);
        // Sword hits are told apart by their source entity being the owner; every other hit came
        // from the ally.
        long bySword = victim.hits.stream().filter(hit -> hit.getEntity() == owner).count();
        assertTrue(bySword > 0);
        double byAlly = ally.m_21133_(Attributes.f_22281_) * (victim.hits.size() - bySword); // it fights the victim
        // Worked: two sword hits and one ally hit give 20 - 10 - f_22281_.
        assertEquals(20 - 5 * bySword - byAlly, victim.m_21223_(), 1e-6);
        // The f_20493_ mob must come through the sword and its fire unhurt.
        assertEquals(ally.m_21233_(), ally.m_21223_());
        var fires = all(LivingBlueFire.class);
        assertEquals(4, fires.size(), "ticks 1, 5, 9, 13");
        fires.forEach(fire -> assertSame(owner, fire.getOwner()));
        tick(level, 56);
        assertFalse(sword.isRemoved());
        // Alive after 69 ticks and gone after 70, so a sword lasts exactly 70.
        tick(level, 1);
        assertTrue(sword.isRemoved());
    }

    @Test
    void fireBurnsNonAlliesOfItsOwnerOwnerlessNobody() {
        LivingBlueFire fire = spawn(level, SOUL_FIRE.get(), 0, 0, 0), ownerless = spawn(level, SOUL_FIRE.get(), 9, 0, 0);
        fire.setOwner(farOwner());
        var victim = new Victim(level, 0);
        var bystander = player(level, 9, 0, 0);
        tick(level, 1);
        // The victim stands on the fire, and one tick takes 5 off 20.
        assertEquals(15, victim.m_21223_());
        assertTrue(victim.isOnFire());
        assertNull(victim.hits.get(0).getEntity(), "fire, not the owner");
        tick(level, 38);
        // Both fires, with an owner or without, last exactly 40 ticks: alive after 39, gone after
        // 40.
        assertFalse(fire.isRemoved() || ownerless.isRemoved());
        // The ownerless fire at x 9 leaves the bystander standing on it unburnt.
        assertEquals(20, bystander.m_21223_());
        assertFalse(bystander.isOnFire());
        tick(level, 1);
        assertTrue(fire.isRemoved() && ownerless.isRemoved());
    }

    @Test
    void vexChargesWandersNeverTargetsARaider() {
        UltimateVex vex = spawn(level, ULTIMATE_VEX.get(), 0, 3, 0);
        vex.f_19796_ = new MechaPillagerTest.Dice(0); // goals start at once
        assertSame(Items.f_42386_, vex.m_21205_().m_41720_());
        assertEquals(0, vex.getDropChance(EquipmentSlot.MAINHAND));
        vex.m_6710_(spawn(level, EntityType.f_20493_, 0, 0, 60));
        // The f_20493_ target is refused at once, with no tick needed.
        assertNull(vex.m_5448_());
        var player = player(level, 6, 0, 0);
        // aim is the normalised direction from the vex to the player, which the first tick's
        // motion must match exactly.
        var aim = player.m_146892_().m_82546_(vex.m_20182_()).m_82541_();
        tick(level, 1);
        assertTrue(vex.m_34028_());
        assertEquals(0, vex.m_20184_().m_82541_().m_82546_(aim).m_82553_(), 1e-6);
        // Loops until the player is first hurt, at most 20 ticks; one hit takes 4.
        for (int i = 0; i < 20 && player.m_21223_() == 20; i++) tick(level, 1);
        assertEquals(16, player.m_21223_());
        assertFalse(vex.m_34028_());

        player.m_146870_();
        vex.m_34033_(new BlockPos(20, 10, 0)); // wanders to it + (-7, -5, -7)
        tick(level, 40);
        // The point is the block centre: (20, 10, 0) plus (-7, -5, -7) plus 0.5 on each axis gives
        // (13.5, 5.5, -6.5), and the vex must be within 2 of it.
        assertTrue(vex.m_20182_().m_82554_(new Vec3(13.5, 5.5, -6.5)) < 2);
    }
}
