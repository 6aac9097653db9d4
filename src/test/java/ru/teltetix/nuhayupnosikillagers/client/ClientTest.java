/*
 * Exercises the client side after a load chosen by the iceandfire property. The first test asks
 * one shared renderer context for every renderer and renders each of the mod's entity types once
 * into a recording buffer source. It checks that something was drawn and that every mod texture
 * touched exists under /assets on the classpath. The second test poses the mecha pillager and time
 * portal models at two ages to see them move, and checks that the ultimate vex renderer scales its
 * pose by two.
 */
package ru.teltetix.nuhayupnosikillagers.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Vex;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import ru.teltetix.nuhayupnosikillagers.client.models.ModelMechaPillager;
import ru.teltetix.nuhayupnosikillagers.client.models.TimePortalModel;
import ru.teltetix.nuhayupnosikillagers.client.renderer.UltimateVexRenderer;
import ru.teltetix.nuhayupnosikillagers.entity.MechaPillager;
import ru.teltetix.nuhayupnosikillagers.entity.TimePortal;
import ru.teltetix.nuhayupnosikillagers.init.CustomIllagers;
import ru.teltetix.nuhayupnosikillagers.nuhayupnosikillagers;

class ClientTest {
    static final boolean IAF = Boolean.getBoolean("iceandfire");
    static final EntityRendererProvider.Context CTX = new EntityRendererProvider.Context();
    static final ServerLevel LEVEL = new ServerLevel(Difficulty.NORMAL);

    @BeforeAll
    static void load() {
        ModLoader.load(Dist.CLIENT, IAF);
    }

    @Test
    @SuppressWarnings("unchecked")
    void everyEntityRendersWithItsTextures() {
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(CTX);
        Set<String> modTypes = new HashSet<>();
        Set<ResourceLocation> textures = new HashSet<>();
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES) {
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
            if (!key.getNamespace().equals(nuhayupnosikillagers.MODID)) continue;
            modTypes.add(key.getPath());
            // Unchecked cast so the entity can be handed to the renderer; a missing renderer comes
            // back as null and fails the next assertion.
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(type);
            assertNotNull(renderer, "no renderer for " + key);
            Entity entity = type.m_20615_(LEVEL);
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            renderer.m_7392_(entity, 0, 0.5F, new PoseStack(), buffers, 15728880);
            // drawn counts what went into the buffers; zero means the renderer produced nothing
            // for this type.
            assertTrue(buffers.drawn > 0, key + " drew nothing");
            textures.add(renderer.m_5478_(entity));
            // Textures are gathered both from the renderer's m_5478_ and from every render type
            // requested with a texture, so extra layers are checked as well.
            for (RenderType t : buffers.asked) if (t.texture() != null) textures.add(t.texture());
        }
        assertEquals(IAF, modTypes.contains("illager_dragon"));
        assertEquals(IAF, modTypes.contains("dragon_rider"));
        assertTrue(modTypes.contains("time_portal") && modTypes.contains("ultimate_vex"));
        assertTrue(textures.contains(new ResourceLocation(nuhayupnosikillagers.MODID, "textures/entity/timecontrolereyes.png")));
        // Each mod texture must resolve as a classpath resource, so
        // textures/entity/timecontrolereyes.png is looked up as
        // /assets/nuhayupnosikillagers/textures/entity/timecontrolereyes.png. Other namespaces are
        // not checked.
        for (ResourceLocation t : textures)
            if (t.getNamespace().equals(nuhayupnosikillagers.MODID))
                assertNotNull(getClass().getResource("/assets/" + t.getNamespace() + "/" + t.getPath()), "missing " + t);
    }

    @Test
    void modelsAnimateAndUltimateVexIsDoubled() {
        ModelPart mecha = CTX.m_174023_(ModelMechaPillager.LAYER_LOCATION);
        // The model wraps the same part tree as mecha, so the head read through mecha shows the
        // model's changes.
        ModelMechaPillager mechaModel = new ModelMechaPillager(mecha);
        MechaPillager pillager = CustomIllagers.MECHA_PILLAGER.get().m_20615_(LEVEL);
        mechaModel.m_6973_(pillager, 0, 0, 0, 0, 0);
        float headY = mecha.m_171324_("head").f_104201_;
        mechaModel.m_6973_(pillager, 0, 0, 8, 0, 0);
        assertNotEquals(headY, mecha.m_171324_("head").f_104201_);
        // A fresh bake gives the rest value; the posed head must stay within 1 of it, so it moves
        // about its pivot rather than drifting away.
        float restY = CTX.m_174023_(ModelMechaPillager.LAYER_LOCATION).m_171324_("head").f_104201_;
        assertEquals(restY, mecha.m_171324_("head").f_104201_, 1, "the head bobs about its rest pivot");

        ModelPart portal = CTX.m_174023_(TimePortalModel.LAYER_LOCATION);
        TimePortalModel<TimePortal> portalModel = new TimePortalModel<>(portal);
        TimePortal entity = CustomIllagers.TIME_PORTAL.get().m_20615_(LEVEL);
        portalModel.m_6973_(entity, 0, 0, 0, 0, 0);
        float yRot = portal.m_171324_("portal").f_104204_;
        // TimePortalModel sets the turn to age times 0.05, so ages 0 and 20 give 0 and 1.0
        // radians.
        portalModel.m_6973_(entity, 0, 0, 20, 0, 0);
        assertNotEquals(yRot, portal.m_171324_("portal").f_104204_);

        PoseStack pose = new PoseStack();
        Vex vex = CustomIllagers.ULTIMATE_VEX.get().m_20615_(LEVEL);
        // The anonymous subclass's initialiser block reaches the protected m_7546_, which must
        // leave a scale of 2 on each axis in the pose.
        new UltimateVexRenderer(CTX) {{ m_7546_(vex, pose, 0); }};
        assertEquals(new Vector3f(2, 2, 2), pose.pose().getScale(new Vector3f()));
    }
}
