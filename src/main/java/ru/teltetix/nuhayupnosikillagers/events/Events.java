/*
 * Each tick, holds any living entity with a positive knocked_out counter in its persistent data in
 * place, weakens it with effects, then lowers that counter by one.
 */
package ru.teltetix.nuhayupnosikillagers.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "nuhayupnosikillagers"
)
public class Events {
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        CompoundTag tag = entity.getPersistentData();
        // Entities without the key are left untouched; once the counter reaches 0 the key stays,
        // but nothing more is applied.
        if (tag.m_128441_("knocked_out")) {
            int knockedOut = tag.m_128451_("knocked_out");
            if (knockedOut > 0) {
                Vec3 currentMotion = entity.m_20184_();
                // Clears horizontal motion and keeps only downward vertical motion, so the entity
                // can fall but not rise or slide.
                entity.m_20334_(0.0, Math.min(currentMotion.f_82480_, 0.0), 0.0);
                entity.m_6858_(false);
                entity.m_6862_(false);
                if (entity instanceof PathfinderMob pathfinderMob) {
                    pathfinderMob.m_21573_().m_26573_();
                }

                // Slowness and weakness last 5 ticks and are re-added every tick, so they run out
                // about 5 ticks after the counter ends, while mining fatigue uses 100 ticks and
                // can outlast it.
                final MobEffectInstance slowness = new MobEffectInstance(MobEffects.f_19597_, 5, 100, false, false, false);
                final MobEffectInstance weakness = new MobEffectInstance(MobEffects.f_19613_, 5, 100, false, false, false);
                final MobEffectInstance miningFatigue = new MobEffectInstance(MobEffects.f_19599_, 100, 4, false, false, false);
                entity.m_7292_(slowness);
                entity.m_7292_(weakness);
                entity.m_7292_(miningFatigue);
                // A starting counter of 40 holds the entity for 40 ticks.
                tag.m_128405_("knocked_out", knockedOut - 1);
            }
        }
    }
}
