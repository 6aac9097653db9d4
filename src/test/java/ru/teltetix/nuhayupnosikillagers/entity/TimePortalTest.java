/*
 * Drives the time portal and its summoner in TestWorld levels by ticking them, then checks the
 * entities, particles and save tags that result. The portal must survive a player's hit, spawn
 * exactly five illagers before it is removed, and carry its owner, spawn count and cooldown
 * through a save tag into a second level. The summoner must cast a portal near itself and wait
 * before the next one, cast none while two portals exist, fire a five-arrow volley, and on death
 * remove only the portals it owns.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import ru.teltetix.nuhayupnosikillagers.TestWorld;
import ru.teltetix.nuhayupnosikillagers.init.CustomIllagers;
import ru.teltetix.nuhayupnosikillagers.init.IllagerItems;

/** Jobs 6 and 7: the time portal and its summoner. */
class TimePortalTest {
    /**
     * JUnit makes a new instance for each test by default, so each test starts in its own level;
     * TestWorld.level() gives a level with no entities, which the reload test relies on.
     */
    private final ServerLevel level = TestWorld.level();

    /**
     * Keeps entities whose class is type or a subclass of it, as a list fixed at call time, so
     * later spawns need a new call.
     */
    private <T extends Entity> List<T> all(Class<T> type) {
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void portalIsInvulnerableSpawnsFiveIllagersThenCloses() {
        TimePortal portal = TestWorld.spawn(level, IllagerItems.TIME_PORTAL_SPAWN_EGG.get(), 0, 0, 0);
        ServerPlayer player = TestWorld.player(level, 0, 0, 40);
        player.attack(portal);
        assertEquals(portal.m_21233_(), portal.m_21223_());
        // Stops as soon as the portal is removed; the 3000-tick cap only keeps a portal that never
        // closes from hanging the test, and the next assertion fails in that case.
        for (int i = 0; i < 3000 && !portal.isRemoved(); i++) level.tick();
        assertTrue(portal.isRemoved());
        // The portal itself counts as an AbstractIllager while alive, as the save test's count of
        // two shows, but it is removed by now, so the five are only its spawns.
        List<AbstractIllager> spawned = all(AbstractIllager.class);
        assertEquals(5, spawned.size());
        for (AbstractIllager illager : spawned) {
            assertTrue(illager instanceof PrimalVindicator || illager instanceof MechaPillager
                    || illager.getType() == net.minecraft.world.entity.EntityType.f_20493_);
            if (illager instanceof PrimalVindicator) assertEquals(IllagerItems.PRIMAL_BAT.get(), illager.m_21205_().m_41720_());
        }
        // The particle may have been sent at any point in the portal's life, not only on its last
        // tick.
        assertTrue(level.sentParticles.contains(ParticleTypes.f_123760_));
    }

    @Test
    void portalOwnerSpawnCountAndCooldownAreKeptInSaveData() {
        TimePortal portal = TestWorld.spawn(level, IllagerItems.TIME_PORTAL_SPAWN_EGG.get(), 0, 0, 0);
        portal.setOwner(TestWorld.player(level, 0, 0, 40));
        // The save is taken between spawns, with one illager already out, so the tag must hold a
        // spawn count of one and a cooldown in progress.
        for (int i = 0; i < 3000 && all(AbstractIllager.class).size() < 2; i++) level.tick(); // the portal and its first illager
        CompoundTag tag = new CompoundTag();
        // The live portal writes the tag and a fresh portal of the registered type reads it in a
        // second level, so only what the tag holds reaches it.
        portal.m_7380_(tag);
        ServerLevel reloaded = TestWorld.level();
        TimePortal loaded = CustomIllagers.TIME_PORTAL.get().m_20615_(reloaded);
        loaded.m_7378_(tag);
        assertEquals(portal.getOwnerUUID(), loaded.getOwnerUUID());
        reloaded.m_7967_(loaded);
        TestWorld.tick(reloaded, 100);
        assertEquals(List.of(loaded), reloaded.getEntities(), "still cooling down");
        for (int i = 0; i < 3000 && !loaded.isRemoved(); i++) reloaded.tick();
        // Five in all: one was spawned in the first level before the save, so the loaded portal
        // must add exactly four, which checks the saved count.
        assertEquals(4, reloaded.getEntities().stream().filter(AbstractIllager.class::isInstance).count());
    }

    @Test
    void summonerCastsAPortalNearItselfThenWaitsOutItsCooldown() {
        TimePortalSummoner summoner = TestWorld.spawn(level, IllagerItems.TIME_PORTAL_SUMMONER_SPAWN_EGG.get(), 0, 0, 0);
        assertEquals(Items.f_42411_, summoner.m_21205_().m_41720_());
        TestWorld.player(level, 0, 0, 20).m_20331_(true);
        Set<TimePortal> seen = new HashSet<>();
        boolean castSeen = false;
        // The pose is sampled on every tick because the spell pose may already be gone by the tick
        // the portal shows up.
        for (int i = 0; i < 200 && seen.isEmpty(); i++) {
            level.tick();
            castSeen |= summoner.m_6768_() == AbstractIllager.IllagerArmPose.SPELLCASTING;
            seen.addAll(all(TimePortal.class));
        }
        assertTrue(castSeen);
        TimePortal first = seen.iterator().next();
        assertEquals(summoner.m_20148_(), first.getOwnerUUID());
        // Only x and z are measured here; the height is checked on its own and must be exactly 0,
        // the summoner's own level.
        double distance = Math.hypot(first.m_20185_() - summoner.m_20185_(), first.m_20189_() - summoner.m_20189_());
        assertTrue(distance >= 2.5 && distance <= 11, "distance " + distance);
        assertEquals(0, first.m_20186_(), 1e-9);
        TestWorld.tick(level, 2);
        assertEquals(AbstractIllager.IllagerArmPose.BOW_AND_ARROW, summoner.m_6768_());

        for (int i = 0; i < 428; i++) {
            level.tick();
            seen.addAll(all(TimePortal.class));
            // seen is a set, so a portal that stays alive is counted only once across all these
            // ticks.
            if (i == 328) assertEquals(1, seen.size(), "cooldown of 300 after the cast");
        }
        assertEquals(2, seen.size());
    }

    @Test
    void noPortalIsSummonedWhileTwoAreNear() {
        TimePortalSummoner summoner = TestWorld.spawn(level, IllagerItems.TIME_PORTAL_SUMMONER_SPAWN_EGG.get(), 0, 0, 0);
        TestWorld.spawn(level, IllagerItems.TIME_PORTAL_SPAWN_EGG.get(), 100, 0, 0);
        TestWorld.spawn(level, IllagerItems.TIME_PORTAL_SPAWN_EGG.get(), -100, 0, 0);
        TestWorld.player(level, 0, 0, 20).m_20331_(true);
        for (int i = 0; i < 100; i++) {
            level.tick();
            assertFalse(summoner.m_33736_());
        }
        // The count of two afterwards shows that no third portal was added while m_33736_ stayed
        // false.
        assertEquals(2, all(TimePortal.class).size());
    }

    @Test
    void volleyIsFiveUnpickableArrowsAndDeathClosesOnlyOwnPortals() {
        TimePortalSummoner summoner = TestWorld.spawn(level, IllagerItems.TIME_PORTAL_SUMMONER_SPAWN_EGG.get(), 0, 0, 0);
        TimePortalSummoner other = TestWorld.spawn(level, IllagerItems.TIME_PORTAL_SUMMONER_SPAWN_EGG.get(), 30, 0, 0);
        ServerPlayer player = TestWorld.player(level, 0, 0, 10);
        summoner.m_6504_(player, 1.0F);
        List<AbstractArrow> arrows = all(AbstractArrow.class);
        assertEquals(5, arrows.size());
        // The target stands straight along +z, so a fan shows up as five different x velocities.
        assertEquals(5, arrows.stream().map(a -> a.m_20184_().f_82479_).distinct().count(), "a fan, not one line");
        for (AbstractArrow arrow : arrows) {
            assertEquals(AbstractArrow.Pickup.DISALLOWED, arrow.f_36705_);
            assertEquals(summoner, arrow.getOwner());
            assertTrue(arrow.m_20184_().f_82481_ > 0, "toward the target");
        }

        TimePortal own = TestWorld.spawn(level, IllagerItems.TIME_PORTAL_SPAWN_EGG.get(), 5, 0, 0);
        own.setOwner(summoner);
        TimePortal others = TestWorld.spawn(level, IllagerItems.TIME_PORTAL_SPAWN_EGG.get(), 6, 0, 0);
        others.setOwner(other);
        // No tick follows this call, so the summoner's own portal must be removed inside the
        // damage handling itself.
        summoner.m_6469_(summoner.m_269291_().m_269333_(player), 1000);
        assertTrue(own.isRemoved());
        assertFalse(others.isRemoved());
    }
}
