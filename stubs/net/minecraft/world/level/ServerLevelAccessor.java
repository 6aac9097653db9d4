// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor {
    ServerLevel m_6018_();

    boolean m_7967_(Entity entity);

    void m_47205_(Entity entity);
}
