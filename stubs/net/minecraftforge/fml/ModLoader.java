// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.fml;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/** Starts the mod as Forge does when the game starts. One JVM is one run: one dist, Ice and Fire or not. */
public class ModLoader {
    /** Each vanilla creative tab's contents, as the mod filled them. */
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TABS = new LinkedHashMap<>();
    private static String loaded;

    public static synchronized void load(Dist dist, boolean iceAndFire) {
        String run = dist + (iceAndFire ? " with iceandfire" : "");
        if (loaded != null) {
            if (loaded.equals(run)) return;
            throw new IllegalStateException("Loaded before as " + loaded);
        }
        loaded = "failed " + run;
        try {
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            if (iceAndFire) ModList.get().ids.add("iceandfire");
            List<Class<?>> mods = new ArrayList<>();
            for (Class<?> c : modClasses()) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null) {
                    ModList.get().ids.add(mod.value());
                    mods.add(c);
                }
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && Arrays.asList(sub.value()).contains(dist)) {
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }
            for (Class<?> c : mods) c.getDeclaredConstructor().newInstance();
            // Posted once for all registries and with no registry key, whereas Forge posts one
            // RegisterEvent for each registry.
            modBus.post(new RegisterEvent());
            modBus.post(new EntityAttributeCreationEvent());
            // Of Forge's setup events only common setup is posted here; Forge also posts client or
            // dedicated server setup and the inter-mod messaging events.
            modBus.post(new FMLCommonSetupEvent());
            // Only these two vanilla tabs get the event, while Forge posts it for every creative
            // tab.
            for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.f_256731_)) {
                modBus.post(new BuildCreativeModeTabContentsEvent(tab, TABS.computeIfAbsent(tab, t -> new ArrayList<>())));
            }
            if (dist == Dist.CLIENT) {
                modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
                modBus.post(new EntityRenderersEvent.RegisterRenderers());
            }
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
        loaded = run;
    }

    /**
     * The mod's classes that name Mod, found as Forge finds a mod: by its META-INF/mods.toml, in a
     * folder or a jar. Like Forge, it reads the class files first; it loads only those that name
     * Mod, without initialising them.
     */
    private static List<Class<?>> modClasses() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URI toml = loader.getResource("META-INF/mods.toml").toURI();
        Path root;
        try {
            root = Path.of(toml).getParent().getParent();
        } catch (FileSystemNotFoundException e) {
            root = FileSystems.newFileSystem(toml, Map.of()).getPath("/");
        }
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root).sorted()) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = root.relativize(p).toString().replace('\\', '/');
                if (name.endsWith(".class") && new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1)
                        .contains("Lnet/minecraftforge/fml/common/Mod")) {
                    found.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                }
            }
        }
        return found;
    }
}
