package ru.teltetix.nuhayupnosikillagers.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

import ru.teltetix.nuhayupnosikillagers.TestWorld;
import ru.teltetix.nuhayupnosikillagers.init.IllagerItems;

/** Job 8: the mecha pillager's lasers and its RangedMovementGoal. */
class MechaPillagerTest {
    /** Every draw is the same fraction; counts the doubles drawn. */
    static class Dice implements RandomSource {
        final double fraction;
        int doubles;

        Dice(double fraction) { this.fraction = fraction; }

        public boolean m_188499_() { return false; }

        public double m_188500_() { doubles++; return fraction; }

        public float m_188501_() { return (float) fraction; }

        public int m_188503_(int bound) { return (int) (fraction * bound); }
    }

    private final ServerLevel level = TestWorld.level();
    private final MechaPillager mob = TestWorld.spawn(level, IllagerItems.MECHA_PILLAGER_SPAWN_EGG.get(), 0, 0, 0);
    private final Dice dice = new Dice(0.5); // strafes of (0, 0): the mob stays where it is

    {
        mob.f_19796_ = dice;
    }

    @Test
    void twoBeamsOfSixEveryTwentiethTickThenSixtySevenTicksCooldownTargetOrNot() {
        ServerPlayer player = TestWorld.player(level, 4, 0, 0);
        TestWorld.tick(level, 19);
        assertEquals(20, player.m_21223_());
        assertFalse(level.sentParticles.contains(ParticleTypes.f_175834_));
        TestWorld.tick(level, 1);
        assertEquals(8, player.m_21223_());
        // a particle every half block along two beams of about 3.6 blocks
        assertEquals(16, level.sentParticles.stream().filter(p -> p == ParticleTypes.f_175834_).count());

        player.m_6034_(100, 0, 0); // out of follow range: no target for 60 ticks
        TestWorld.tick(level, 60);
        player.m_6034_(mob.m_20185_() + 4, 0, mob.m_20189_());
        TestWorld.tick(level, 19);
        assertEquals(8, player.m_21223_());
        TestWorld.tick(level, 1); // tick 100: cooled down and a multiple of 20
        assertFalse(player.m_6084_());
    }

    @Test
    void aRaisedShieldInTheMainHandOrElseTheOffhandTakesFiveAndHalvesEachShot() {
        for (InteractionHand hand : InteractionHand.values()) {
            ServerLevel level = TestWorld.level();
            TestWorld.spawn(level, IllagerItems.MECHA_PILLAGER_SPAWN_EGG.get(), 0, 0, 0).f_19796_ = new Dice(0.5);
            ServerPlayer player = TestWorld.player(level, 4, 0, 0);
            Item shield = new ShieldItem(new Item.Properties());
            ItemStack main = new ItemStack(hand == InteractionHand.MAIN_HAND ? shield : Items.f_42386_);
            ItemStack off = new ItemStack(shield);
            player.m_8061_(EquipmentSlot.MAINHAND, main);
            player.m_8061_(EquipmentSlot.OFFHAND, off);
            player.startUsingItem(hand);
            TestWorld.tick(level, 20);
            assertEquals(14, player.m_21223_());
            assertEquals(hand == InteractionHand.MAIN_HAND ? 10 : 0, main.getDamageValue(), hand.name());
            assertEquals(hand == InteractionHand.MAIN_HAND ? 0 : 10, off.getDamageValue(), hand.name());
        }
    }

    @Test
    void rangedMovementClosesInBacksOffOrStrafesFacingTheTarget() {
        ServerPlayer player = TestWorld.player(level, 10, 0, 0);
        TestWorld.tick(level, 1); // farther than 6: toward the target
        assertEquals(1, mob.m_20154_().f_82479_, 1e-3, "looks at the target");
        assertTrue(mob.m_20185_() > 0);
        assertFalse(mob.m_5912_());

        player.m_6034_(mob.m_20185_() + 1, 0, 0);
        double x = mob.m_20185_();
        TestWorld.tick(level, 1); // nearer than 2: away from it
        assertTrue(mob.m_20185_() < x);
        assertFalse(mob.m_5912_());

        player.m_6034_(mob.m_20185_() + 4, 0, 0);
        x = mob.m_20185_();
        TestWorld.tick(level, 40); // in between: stands, aggressive, a strafe every 20 ticks
        assertEquals(x, mob.m_20185_(), 1e-9);
        assertTrue(mob.m_5912_());
        assertEquals(4, dice.doubles, "two strafes of two draws");

        player.m_6034_(mob.m_20185_() + 20, 0, 0);
        TestWorld.tick(level, 1);
        player.m_146870_(); // the goal stops, and with it the navigation
        x = mob.m_20185_();
        TestWorld.tick(level, 40);
        assertEquals(x, mob.m_20185_(), 3, "only the last push runs out");
    }
}
