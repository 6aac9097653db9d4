/*
 * Checks that each @Inject in ItemRendererMixin reaches its target in ItemRenderer through the
 * refmap that the mod's mixin config names. It reads the config and then the refmap from the
 * classpath and takes the mapping block for the mixin class. For each handler's method entry, it
 * then resolves the mapped name and descriptor against ItemRenderer by reflection.
 */
package ru.teltetix.nuhayupnosikillagers.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.renderer.entity.ItemRenderer;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Job 16: in the game ItemRenderer's methods carry runtime names, and the refmap leads the injections to them. */
class ItemRendererMixinTest {
    /**
     * A missing resource fails the test with its name instead of a null pointer error.
     */
    private static String resource(String name) throws IOException {
        try (InputStream in = ItemRendererMixinTest.class.getResourceAsStream("/" + name)) {
            assertNotNull(in, "missing " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Matcher find(String pattern, String text) {
        Matcher m = Pattern.compile(pattern).matcher(text);
        assertTrue(m.find(), pattern + " not in " + text);
        return m;
    }

    @Test
    void refmapLeadsEachInjectionToItsRuntimeMethod() throws Exception {
        String config = resource("nuhayupnosikillagers.mixins.json");
        String refmap = resource(find("\"refmap\"\\s*:\\s*\"([^\"]+)\"", config).group(1));
        // [^}]* stops at the first closing brace, so the mixin's block must hold no nested braces.
        String mappings = find("\"" + ItemRendererMixin.class.getName().replace('.', '/') + "\"\\s*:\\s*\\{([^}]*)}", refmap).group(1);
        int injections = 0;
        for (Method handler : ItemRendererMixin.class.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            if (inject == null) continue;
            // The target's parameters are the handler's minus the last, which must be exactly
            // CallbackInfo.
            Class<?>[] params = Arrays.copyOf(handler.getParameterTypes(), handler.getParameterCount() - 1);
            assertEquals(CallbackInfo.class, handler.getParameterTypes()[params.length]);
            for (String method : inject.method()) {
                Matcher target = find("\"" + method + "\"\\s*:\\s*\"L([^;]+);([^(]+)(\\([^\"]*)\"", mappings);
                assertEquals(ItemRenderer.class.getName().replace('.', '/'), target.group(1));
                Method found = ItemRenderer.class.getDeclaredMethod(target.group(2), params);
                // A target that takes one int and returns void must be mapped as (I)V.
                assertEquals(MethodType.methodType(found.getReturnType(), params).toMethodDescriptorString(), target.group(3));
                injections++;
            }
        }
        // Every method name of every handler counts, so two names in one @Inject count twice.
        assertEquals(2, injections);
    }
}
