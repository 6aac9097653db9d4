/*
 * Checks the knock-out, kept as a tick count under the persistent-data key knocked_out, along with
 * the primal bat swung by a player, the primal vindicator's own hits and the damaged vindicator's
 * weapon. Random outcomes are pinned by putting a fixed source into an entity's f_19796_ before a
 * hit, so a knock-out either surely happens or surely does not.
 */
package ru.teltetix.nuhayupnosikillagers.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import ru.teltetix.nuhayupnosikillagers.TestWorld;
import ru.teltetix.nuhayupnosikillagers.init.IllagerItems;

/** Jobs 2 to 5: knock-out, the primal bat, the primal and the damaged vindicator. */
class VindicatorTest {
    private final ServerLevel level = TestWorld.level();

    /** A random source whose every draw is the given fraction. */
    static RandomSource fixed(float fraction) {
        // No draw keeps state, so each call gives the same answer: fixed(0.1F) gives 0.1 for the
        // float and double draws, true for the boolean draw, and 5 for an int draw with bound 50.
        return new RandomSource() {
            public boolean m_188499_() { return fraction < 0.5F; }

            public double m_188500_() { return fraction; }

            public float m_188501_() { return fraction; }

            // The cast truncates, so any fraction from 0 up to below 1 keeps the result between 0
            // and bound - 1; fixed(0.5F) with bound 10 gives 5.
            public int m_188503_(int bound) { return (int) (fraction * bound); }
        };
    }

    private static void assertMotion(double x, double y, double z, Vec3 motion) {
        assertEquals(x, motion.f_82479_, 1e-6);
        assertEquals(y, motion.f_82480_, 1e-6);
        assertEquals(z, motion.f_82481_, 1e-6);
    }

    @Test
    void knockedOutEntityIsFrozenWhileItsCountRunsDown() {
        ServerPlayer player = TestWorld.player(level, 5, 0, 0);
        PrimalVindicator mob = TestWorld.spawn(level, IllagerItems.PRIMAL_VINDICATOR_SPAWN_EGG.get(), 0, 0, 0);
        // The count drops by one per tick, 2 to 1 to 0, as the asserts below show.
        mob.getPersistentData().m_128405_("knocked_out", 2);
        // A path to the player, a motion and two flags are set first, so the tick has movement to
        // cancel.
        mob.m_21573_().m_5624_(player, 1.0);
        mob.m_20334_(1, 0.5, 1);
        mob.m_6858_(true);
        mob.m_6862_(true);
        TestWorld.tick(level, 1);
        assertMotion(0, 0, 0, mob.m_20184_());
        assertEquals(0, mob.m_20185_(), 1e-9);
        assertFalse(mob.isSprinting());
        assertFalse(mob.isJumping());
        assertNotNull(mob.getEffect(MobEffects.f_19597_));
        assertNotNull(mob.getEffect(MobEffects.f_19613_));
        assertNotNull(mob.getEffect(MobEffects.f_19599_));
        assertEquals(1, mob.getPersistentData().m_128451_("knocked_out"));

        // A downward motion keeps its negative y while x is cleared, so a frozen entity still
        // falls.
        mob.m_20334_(1, -0.5, 1);
        TestWorld.tick(level, 1);
        assertEquals(0, mob.m_20184_().f_82479_, 1e-9);
        assertTrue(mob.m_20184_().f_82480_ < 0, "falling is kept");

        TestWorld.tick(level, 1);
        assertEquals(0, mob.getPersistentData().m_128451_("knocked_out"));
        TestWorld.tick(level, 10);
        // The player stands at x 5, so getting past x 1 within 10 ticks shows the mob moving
        // again.
        assertTrue(mob.m_20185_() > 1, "walks to the player again once the count is 0 and the slowness has run out");
    }

    @Test
    void fullStrengthBatHitLaunchesAndMayKnockOutButAWeakOneDoesNot() {
        ServerPlayer player = TestWorld.player(level, 0, 0, 0);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(IllagerItems.PRIMAL_BAT.get()));
        DamagedVindicator target = TestWorld.spawn(level, IllagerItems.DAMAGED_VINDICATOR_SPAWN_EGG.get(), 0, 0, 1);
        // Pinning the target's draws to 0.1 puts the hit on the knock-out side; the draw of 0.5
        // further down lands on the other.
        target.f_19796_ = fixed(0.1F);
        player.attack(target);
        assertMotion(0, 0.5, 1.05, target.m_20184_());
        assertEquals(50, target.getPersistentData().m_128451_("knocked_out"));
        assertTrue(target.m_21223_() < target.m_21233_());

        target.m_20334_(0, 0, 0);
        target.getPersistentData().m_128405_("knocked_out", 0);
        // This hit comes with no tick after the first, before the player's attack cooldown has
        // recovered, so it is weak and must not launch.
        player.attack(target);
        assertMotion(0, 0, 0, target.m_20184_());

        TestWorld.tick(level, 20);
        target.f_19796_ = fixed(0.5F);
        player.attack(target);
        assertEquals(1.05, target.m_20184_().f_82481_, 1e-6);
        assertEquals(0, target.getPersistentData().m_128451_("knocked_out"), "no knock-out at 70% and above");
    }

    @Test
    void primalVindicatorSpawnsWithTheBatAndItsHitsLaunch() {
        PrimalVindicator mob = TestWorld.spawn(level, IllagerItems.PRIMAL_VINDICATOR_SPAWN_EGG.get(), 0, 0, 0);
        assertEquals(IllagerItems.PRIMAL_BAT.get(), mob.m_21205_().m_41720_());
        ServerPlayer player = TestWorld.player(level, 0, 0, 1);
        player.f_19796_ = fixed(0.1F);
        mob.m_7327_(player);
        // The vindicator's own hit launches harder than the player's swing: 0.9 up and 2.05 along
        // z instead of 0.5 and 1.05.
        assertMotion(0, 0.9, 2.05, player.m_20184_());
        assertEquals(50, player.getPersistentData().m_128451_("knocked_out"));
        assertEquals(player.m_21233_() - 6, player.m_21223_(), 1e-6);

        // In a fresh level nothing calls the hit directly, so the mob's own AI has to close the 4
        // blocks and strike.
        ServerLevel arena = TestWorld.level();
        TestWorld.spawn(arena, IllagerItems.PRIMAL_VINDICATOR_SPAWN_EGG.get(), 0, 0, 0);
        ServerPlayer next = TestWorld.player(arena, 4, 0, 0);
        next.f_19796_ = fixed(0.5F);
        for (int tick = 0; tick < 200 && next.m_20184_().f_82480_ <= 0; tick++) TestWorld.tick(arena, 1);
        assertTrue(next.m_20184_().f_82480_ > 0 && next.m_20184_().f_82479_ > 1, "launched away on level ticks alone");
        assertEquals(next.m_21233_() - 6, next.m_21223_(), 1e-6);
    }

    @Test
    void damagedVindicatorHoldsARandomMidDamageWeaponWhateverItIsGiven() {
        for (int i = 0; i < 10; i++) {
            DamagedVindicator mob = TestWorld.spawn(level, IllagerItems.DAMAGED_VINDICATOR_SPAWN_EGG.get(), 0, 0, 0);
            ItemStack first = mob.m_21205_();
            mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
            for (ItemStack weapon : new ItemStack[] {first, mob.m_21205_()}) {
                Item item = weapon.m_41720_();
                // A weapon that is neither sword nor axe fails the cast and so the test; both
                // stacks must do 4 to 20 damage.
                float damage = item instanceof SwordItem sword ? sword.m_43299_() : ((AxeItem) item).m_41008_();
                assertTrue(damage >= 4 && damage <= 20, "damage " + damage);
            }
            // The Items.f_42411_ stack must not stay: the vindicator ends up holding a different
            // stack object from the first one.
            assertNotSame(first, mob.m_21205_());
        }
    }
}
