/*
 * Loads the mod again inside a separate class loader that sees only the code sources of ModLoader
 * and Vector3f, with the platform loader as parent. That loader refuses every class under
 * com.github.alexthe666. The test calls load with Ice and Fire off and builds the renderers, all
 * by reflection, because classes from that loader differ from the test's own copies. It expects
 * nine of the mod's renderers.
 */
package ru.teltetix.nuhayupnosikillagers.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Job 15: on a client without Ice and Fire its classes don't exist at all; runs without Ice and Fire only. */
class ClientWithoutIceAndFireTest {
    private static URL home(Class<?> c) {
        return c.getProtectionDomain().getCodeSource().getLocation();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void modLoadsAndRendersWhereIceAndFireClassesAreMissing() throws Exception {
        URL[] path = {home(ModLoader.class), home(Vector3f.class)};
        try (URLClassLoader client = new URLClassLoader(path, ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // These are refused before any delegation, so neither the path nor the parent can
                // supply them.
                if (name.startsWith("com.github.alexthe666.")) throw new ClassNotFoundException(name);
                return super.loadClass(name, resolve);
            }
        }) {
            // Dist from the new loader is a different class from the test's Dist, so CLIENT is
            // looked up by name on it.
            Class<? extends Enum> dist = (Class<? extends Enum>) client.loadClass(Dist.class.getName());
            client.loadClass(ModLoader.class.getName()).getMethod("load", dist, boolean.class)
                    .invoke(null, Enum.valueOf(dist, "CLIENT"), false);
            Class<?> context = client.loadClass(EntityRendererProvider.Context.class.getName());
            Map<?, ?> renderers = (Map<?, ?>) client.loadClass(EntityRenderers.class.getName())
                    .getMethod("createEntityRenderers", context).invoke(null, context.getConstructor().newInstance());
            assertEquals(9, renderers.values().stream()
                    .filter(r -> r.getClass().getName().startsWith("ru.teltetix.nuhayupnosikillagers.")).count());
        }
    }
}
