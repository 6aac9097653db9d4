/*
 * Client-side hooks that attach a renderer factory to each custom entity type and register layer
 * definitions for four models. Forge posts both events on the mod bus during client setup, and the
 * renderer handler reads the entity holders with get(), so the entity registry has to be filled
 * first. The Ice and Fire dragon is routed through a nested helper that calls
 * EntityRenderers.m_174036_ directly, while the dragon rider reuses the vanilla PillagerRenderer.
 */
package ru.teltetix.nuhayupnosikillagers.init;

import com.github.alexthe666.iceandfire.client.IafClientSetup;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonBase;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.PillagerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.teltetix.nuhayupnosikillagers.client.models.ModelMechaPillager;
import ru.teltetix.nuhayupnosikillagers.client.models.MyEvokerModel;
import ru.teltetix.nuhayupnosikillagers.client.models.TimePortalModel;
import ru.teltetix.nuhayupnosikillagers.client.models.TimePortalSummonerModel;
import ru.teltetix.nuhayupnosikillagers.client.renderer.DamagedVindicatorRenderer;
import ru.teltetix.nuhayupnosikillagers.client.renderer.LivingBlueFireRenderer;
import ru.teltetix.nuhayupnosikillagers.client.renderer.LivingSwordRenderer;
import ru.teltetix.nuhayupnosikillagers.client.renderer.MechanPillagerRenderer;
import ru.teltetix.nuhayupnosikillagers.client.renderer.PrimalVindicatorRenderer;
import ru.teltetix.nuhayupnosikillagers.client.renderer.TimePortalRenderer;
import ru.teltetix.nuhayupnosikillagers.client.renderer.TimePortalSummonerRenderer;
import ru.teltetix.nuhayupnosikillagers.client.renderer.UltimateVexRenderer;
import ru.teltetix.nuhayupnosikillagers.client.renderer.WeaponCasterRenderer;
import ru.teltetix.nuhayupnosikillagers.utils.CompatUtils;

/**
 * value = Dist.CLIENT keeps Forge from subscribing this class on a dedicated server, where the
 * renderer and model classes it references are not present.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IllagerRenderers {

    /**
     * Each call maps a type to a constructor reference; no renderer is built here, and Forge calls
     * the factory later with a renderer context.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(CustomIllagers.DAMAGED_VINDICATOR.get(), DamagedVindicatorRenderer::new);
        event.registerEntityRenderer(CustomIllagers.PRIMAL_VINDICATOR.get(), PrimalVindicatorRenderer::new);
        event.registerEntityRenderer(CustomIllagers.TIME_PORTAL.get(),TimePortalRenderer::new);
        event.registerEntityRenderer(CustomIllagers.MECHA_PILLAGER.get(), MechanPillagerRenderer::new);
        event.registerEntityRenderer(CustomIllagers.TIMEPORTALSUMMONER.get(), TimePortalSummonerRenderer::new);
        event.registerEntityRenderer(CustomIllagers.SOUL_FIRE.get(), LivingBlueFireRenderer::new);
        event.registerEntityRenderer(CustomIllagers.BLADE.get(), LivingSwordRenderer::new);
        event.registerEntityRenderer(CustomIllagers.WEAPON_CASTER.get(), WeaponCasterRenderer::new);
        event.registerEntityRenderer(CustomIllagers.ULTIMATE_VEX.get(), UltimateVexRenderer::new);
        // The Ice and Fire classes imported above are only touched inside IceAndFireRenderers, which
        // is loaded only in this branch, so with that mod absent they are never looked up.
        if (CompatUtils.IsIceAndFireLoaded()) {
            IceAndFireRenderers.registerDragon();
            // DRAGON_RIDER is non-null here because its field is guarded by the same CompatUtils
            // check.
            event.registerEntityRenderer(CustomIllagers.DRAGON_RIDER.get(), PillagerRenderer::new);
        }
    }
    /**
     * Each model's LAYER_LOCATION is paired with the static method that builds its layer, so
     * anything baking that location through the model set can find it.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(final EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(TimePortalModel.LAYER_LOCATION, TimePortalModel::createBodyLayer);
        // ModelMechaPillager and TimePortalSummonerModel supply m_170689_ while the other two
        // supply createBodyLayer; all four are no-argument static methods used as the event's
        // layer supplier.
        event.registerLayerDefinition(ModelMechaPillager.LAYER_LOCATION, ModelMechaPillager::m_170689_);
        event.registerLayerDefinition(TimePortalSummonerModel.LAYER_LOCATION, TimePortalSummonerModel::m_170689_);
        event.registerLayerDefinition(MyEvokerModel.LAYER_LOCATION, MyEvokerModel::createBodyLayer);
    }

    /**
     * Its own class, because the JVM checks the Ice and Fire types of a class's lambdas when it
     * links that class, before any branch runs.
     */
    private static class IceAndFireRenderers {
        /**
         * Called only from the guarded branch above, where ILLAGER_DRAGON has been registered and
         * is non-null.
         */
        static void registerDragon() {
            // The lambda builds a new RenderDragonBase for each context it receives, reusing
            // IafClientSetup.FIRE_DRAGON_BASE_MODEL.
            EntityRenderers.m_174036_(CustomIllagers.ILLAGER_DRAGON.get(),(renderManager) -> {return new RenderDragonBase<>(renderManager, IafClientSetup.FIRE_DRAGON_BASE_MODEL, 0);});
        }
    }

}
