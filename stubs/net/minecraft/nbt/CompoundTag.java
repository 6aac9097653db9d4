// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128405_(String key, int value) { values.put(key, value); }

    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public void m_128362_(String key, UUID value) { values.put(key, value); }

    /**
     * A key with nothing stored gives null here; Minecraft's reader throws instead.
     */
    public UUID m_128342_(String key) { return (UUID) values.get(key); }

    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
}
