// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Set<String> ids = new HashSet<>(); // filled by ModLoader

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return ids.contains(modId);
    }
}
