/*
 * Tests the mecha pillager's lasers and ranged movement in a fresh level per test, with the mob
 * spawned from its egg at the origin. Its random source is swapped for Dice, which returns one
 * fixed fraction. That makes strafes repeatable, and the count of doubles drawn shows how many
 * strafes were picked.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import static org.junit.jupiter.api.Assertions.*;
import static ru.teltetix.nuhayupnosikillagers.TestWorld.*;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

import ru.teltetix.nuhayupnosikillagers.init.IllagerItems;

/** Job 8: the mecha pillager's lasers and its RangedMovementGoal. */
class MechaPillagerTest {
    /** Draws a fixed fraction; counts the doubles drawn. */
    static class Dice implements RandomSource {
        final double f;
        int doubles;

        Dice(double f) { this.f = f; }

        public boolean m_188499_() { return false; }
        /**
         * Every double drawn is counted; the movement test uses the count to tell how many strafes
         * were chosen.
         */
        public double m_188500_() { doubles++; return f; }
        public float m_188501_() { return (float) f; }
        /**
         * Floors f times bound, so 0.5 with bound 10 gives 5; f must stay below 1 to keep the
         * result under bound.
         */
        public int m_188503_(int bound) { return (int) (f * bound); }
    }

    private final Dice dice = new Dice(0.5); // strafes of (0, 0): the mob stays put
    private final ServerLevel level = level();
    private final MechaPillager mob = spawn(level, IllagerItems.MECHA_PILLAGER_SPAWN_EGG.get(), 0, 0, 0);

    {
        // Instance initialisers run after the field initialisers above, so mob already exists;
        // draws made while spawning still used the old source.
        mob.f_19796_ = dice;
    }

    @Test
    void lasersEvery20thTickAfterCooldownTargetOrNotShieldsHalve() {
        var player = player(level, 4, 0, 0);
        tick(level, 20);
        // Two beams in the first 20 ticks leave the player at 8 health.
        assertEquals(8, player.m_21223_());
        // one per half block on two ~3.6-block beams
        assertEquals(16, level.sentParticles.stream().filter(p -> p == ParticleTypes.f_175834_).count());

        player.m_6034_(100, 0, 0); // no target for 50 ticks
        tick(level, 50);
        player.m_6034_(mob.m_20185_() + 4, 0, 0);
        tick(level, 29); // no shot on tick 80: still cooling down
        assertEquals(8, player.m_21223_());
        var shield = new ShieldItem(new Item.Properties());
        var main = new ItemStack(shield);
        var off = new ItemStack(shield);
        player.m_8061_(EquipmentSlot.MAINHAND, main);
        player.m_8061_(EquipmentSlot.OFFHAND, off);
        player.startUsingItem(InteractionHand.MAIN_HAND);
        tick(level, 1); // tick 100
        // With the main-hand shield raised, the 100th tick's shot takes the player from 8 to 2.
        // Only the raised shield wears, by 10.
        assertEquals(2, player.m_21223_());
        assertEquals(10, main.getDamageValue());
        assertEquals(0, off.getDamageValue());

        player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        player.startUsingItem(InteractionHand.OFF_HAND);
        player.m_21153_(20);
        tick(level, 80); // tick 180
        // With only the off-hand shield raised and health reset to 20, the next 80 ticks cost 6
        // and now wear the off-hand shield by 10.
        assertEquals(14, player.m_21223_());
        assertEquals(10, off.getDamageValue());
    }

    @Test
    void rangedMovementKeepsTheMobTwoToSixBlocksAway() {
        var player = player(level, 10, 0, 0);
        tick(level, 1); // farther than 6: toward it
        // Facing along +x, where the player stands, puts the view vector's x at 1.
        assertEquals(1, mob.m_20154_().f_82479_, 1e-3, "looks at the target");
        assertTrue(mob.m_20185_() > 0);
        assertFalse(mob.m_5912_());

        double x = mob.m_20185_();
        player.m_6034_(x + 1, 0, 0);
        tick(level, 1); // nearer than 2: away
        assertTrue(mob.m_20185_() < x);
        assertFalse(mob.m_5912_());

        x = mob.m_20185_();
        player.m_6034_(x + 4, 0, 0);
        tick(level, 40); // in between: stands, aggressive, strafes every 20 ticks
        assertEquals(x, mob.m_20185_(), 1e-9);
        assertTrue(mob.m_5912_());
        // Each strafe draws two doubles, so 4 doubles over 40 ticks mean one strafe every 20
        // ticks.
        assertEquals(4, dice.doubles, "two strafes");

        player.m_6034_(x + 20, 0, 0);
        tick(level, 1);
        player.m_146870_(); // stopping the goal stops its navigation
        x = mob.m_20185_();
        tick(level, 40);
        // With the target gone, the mob moves less than 3 blocks over 40 ticks.
        assertEquals(x, mob.m_20185_(), 3, "only drifts");
    }

    @Test
    void aStrafeLastsUntilTheNextIsPicked() {
        // Unlike 0.5, a fraction of 0.9 gives a nonzero strafe, so the mob moves from the first
        // tick.
        mob.f_19796_ = new Dice(0.9);
        player(level, 4, 0, 0);
        tick(level, 1);
        double speed = Math.hypot(mob.m_20184_().f_82479_, mob.m_20184_().f_82481_);
        assertTrue(speed > 0);
        tick(level, 9);
        assertTrue(mob.m_5912_(), "still between two and six blocks");
        // Nine ticks on, the horizontal speed is unchanged within 1e-3, so the first strafe is
        // still in force.
        assertEquals(speed, Math.hypot(mob.m_20184_().f_82479_, mob.m_20184_().f_82481_), 1e-3);
    }
}
