/*
 * Checks the dragon rider and its dragon with Ice and Fire loaded. Each test calls spawn with a
 * difficulty, which builds a fresh level, spawns a rider at (3.5, 0, -2.5) with the SPAWN_EGG
 * reason and takes the IllagerDragon it sits on. Every test therefore starts from its own pair.
 * bar reads the rider's private bossEvent field by reflection so the boss bar can be watched. The
 * tests cover gear and mount, who sees the bar and when it hides, the dragon's fixed stats, its
 * targeting, its bite, the rider's immunity and peaceful difficulty.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import java.lang.reflect.Field;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import ru.teltetix.nuhayupnosikillagers.init.CustomIllagers;

/** Run with -Diceandfire=true (the pom's second surefire execution). */
class DragonIafTest {
    ServerLevel level;
    DragonRider rider;
    IllagerDragon dragon;

    @BeforeAll
    static void load() {
        ModLoader.load(Dist.CLIENT, Boolean.getBoolean("iceandfire"));
    }

    void spawn(Difficulty difficulty) {
        level = new ServerLevel(difficulty);
        rider = CustomIllagers.DRAGON_RIDER.get().m_20615_(level);
        rider.m_6034_(3.5, 0, -2.5);
        rider.m_6518_(level, level.m_6436_(rider.m_20183_()), MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(rider);
        // The rider must already be mounted once spawned; anything other than an IllagerDragon
        // fails this cast.
        dragon = (IllagerDragon) rider.m_20202_();
    }

    BossEvent bar() throws Exception {
        // Renaming the field breaks this lookup with NoSuchFieldException.
        Field field = DragonRider.class.getDeclaredField("bossEvent");
        field.setAccessible(true);
        return (BossEvent) field.get(rider);
    }

    @Test
    void riderSpawnsWithStaffOnItsOwnDragon() {
        spawn(Difficulty.NORMAL);
        assertSame(IafItemRegistry.DRAGON_STAFF.get(), rider.m_21205_().m_41720_());
        assertTrue(rider.m_21206_().isEmpty());
        assertTrue(level.getEntities().contains(dragon));
        assertEquals(rider.m_20183_(), dragon.m_20183_());
        assertEquals(75, dragon.getAgeInDays());
        assertSame(rider, dragon.m_269323_());
        assertFalse(EntityType.f_20493_.m_20615_(level).m_20329_(dragon), "one illager only");
        level.tick();
        // One tick later the rider's height must equal the dragon's rider position plus the
        // rider's m_20206_, within 1e-9.
        assertEquals(dragon.getRiderPosition().f_82480_ + rider.m_20206_(), rider.m_20186_(), 1e-9);
    }

    @Test
    void barShowsTheDragonsHealthToPlayersWhoSeeTheRider() throws Exception {
        spawn(Difficulty.NORMAL);
        BossEvent bar = bar();
        // With no player in the level yet the bar starts hidden; adding one makes it visible.
        assertFalse(bar.isVisible());
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        assertTrue(bar.isVisible());
        dragon.m_21153_(150);
        level.tick();
        // After one tick the progress tracks the dragon's m_21223_ over m_21233_. The bar also
        // takes the dragon's name, not the rider's.
        assertEquals(dragon.m_21223_() / dragon.m_21233_(), bar.getProgress(), 1e-6);
        assertEquals(dragon.m_5446_().getString(), bar.getName().getString());
        player.m_146870_();
        level.tick();
        assertFalse(bar.isVisible(), "the last player left");
    }

    @Test
    void barHidesOnDeathAndOnRemoval() throws Exception {
        // Runs once through death and once through removal, each time on a freshly spawned pair
        // with a player present.
        for (boolean dies : new boolean[] {true, false}) {
            spawn(Difficulty.NORMAL);
            level.m_7967_(new ServerPlayer(level));
            assertTrue(bar().isVisible());
            if (dies) rider.m_6667_(rider.m_269291_().m_269387_());
            else rider.m_146870_();
            assertFalse(bar().isVisible());
        }
    }

    @Test
    void dragonIsAGroundFighterOf200Health() {
        spawn(Difficulty.NORMAL);
        assertEquals(200, dragon.m_21233_());
        assertEquals(12, dragon.m_21133_(Attributes.f_22281_));
        dragon.m_21153_(20);
        // updateAttributes must set m_21223_ back to 200 from the 20 just set.
        dragon.updateAttributes();
        assertEquals(200, dragon.m_21223_());
        dragon.setFlying(true);
        dragon.setHovering(true);
        dragon.setTackling(true);
        // Flying, hovering and tackling are switched on and fire is asked for on every one of 200
        // ticks, yet all four states must be off afterwards.
        for (int i = 0; i < 200; i++) {
            dragon.riderShootFire(dragon.m_6688_());
            level.tick();
        }
        assertFalse(dragon.isFlying() || dragon.isHovering() || dragon.isBreathingFire() || dragon.isTackling());
    }

    @Test
    void dragonTakesItsRidersTargetAndSparesIllagers() {
        spawn(Difficulty.NORMAL);
        ServerPlayer unseen = new ServerPlayer(level);
        // The player is never added to the level, so the dragon can only learn of it through the
        // rider.
        rider.m_6710_(unseen);
        level.tick();
        assertSame(unseen, dragon.m_5448_(), "only the rider knows this target");
        Vindicator illager = EntityType.f_20493_.m_20615_(level);
        // An illager as the rider's target must leave the dragon with no target. The dragon must
        // also treat it as an ally on every check below.
        rider.m_6710_(illager);
        level.tick();
        assertNull(dragon.m_5448_(), "an illager target clears its own");
        assertTrue(dragon.m_7307_(illager));
        assertFalse(dragon.m_6779_(illager) || dragon.shouldTarget(illager) || dragon.m_7327_(illager));
        // A request for the shake-prey animation must not take effect.
        dragon.setAnimation(IllagerDragon.ANIMATION_SHAKEPREY);
        assertNotSame(IllagerDragon.ANIMATION_SHAKEPREY, dragon.getAnimation());
    }

    @Test
    void dragonBitesATargetInReach() {
        spawn(Difficulty.NORMAL);
        ServerPlayer player = new ServerPlayer(level);
        // The player stands two blocks along x from the dragon, is in the level and is targeted.
        // One tick must both hurt it and start the attack animation.
        player.m_6034_(dragon.m_20185_() + 2, 0, dragon.m_20189_());
        level.m_7967_(player);
        rider.m_6710_(player);
        level.tick();
        assertTrue(player.m_21223_() < player.m_21233_(), "bitten");
        assertTrue(dragon.isPlayingAttackAnimation());
    }

    @Test
    void riderIsImmuneOnlyWhileItsDragonLives() throws Exception {
        spawn(Difficulty.NORMAL);
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        float health = rider.m_21223_();
        // While the dragon lives, a player's hit leaves the rider's health unchanged.
        player.attack(rider);
        assertEquals(health, rider.m_21223_());
        // Killing the dragon removes it at once. A tick later the bar is hidden and the rider
        // accepts damage again.
        dragon.m_6667_(dragon.m_269291_().m_269333_(player));
        assertTrue(dragon.isRemoved(), "death discards");
        level.tick();
        assertFalse(bar().isVisible());
        assertTrue(rider.m_6469_(rider.m_269291_().m_269333_(player), 1));
    }

    @Test
    void peacefulDiscardsTheDragonAndHidesTheBar() throws Exception {
        // On peaceful, one tick with a player present discards the dragon, leaves the rider with
        // no m_20202_ and hides the bar.
        spawn(Difficulty.PEACEFUL);
        level.m_7967_(new ServerPlayer(level));
        level.tick();
        assertTrue(dragon.isRemoved());
        assertNull(rider.m_20202_());
        assertFalse(bar().isVisible());
    }
}
