// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * The server's world. A tick ticks every entity, places each passenger through its vehicle and drops
 * removed entities; each player in it sees every entity in it.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    /** Particles sent to players, in order, by kind. */
    public final List<ParticleOptions> sentParticles = new ArrayList<>();

    public ServerLevel(Difficulty difficulty) { super(false, difficulty); }

    @Override
    public ServerLevel m_6018_() { return this; }

    @Override
    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity)) return false;
        super.m_7967_(entity);
        for (Entity other : getEntities()) {
            if (entity instanceof ServerPlayer player && other != player) other.m_6457_(player);
            if (other instanceof ServerPlayer player && other != entity) entity.m_6457_(player);
        }
        return true;
    }

    @Override
    public void m_47205_(Entity entity) {
        m_7967_(entity);
        entity.m_20197_().forEach(this::m_47205_);
    }

    public Entity m_8791_(UUID uuid) {
        return entities.stream().filter(e -> e.m_20148_().equals(uuid) && !e.isRemoved()).findFirst().orElse(null);
    }

    /**
     * Always 1, unlike Minecraft, which counts players reached; position and spread are ignored.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sentParticles.add(particle);
        return 1;
    }

    public void tick() {
        for (Entity entity : getEntities()) {
            if (!entity.isRemoved()) entity.m_8119_();
        }
        for (Entity entity : getEntities()) {
            if (entity.m_20202_() != null) entity.m_20202_().m_19956_(entity, Entity::m_6034_);
        }
        for (Entity gone : getEntities()) {
            if (!gone.isRemoved()) continue;
            entities.remove(gone);
            for (Entity other : getEntities()) {
                if (other instanceof ServerPlayer player) gone.m_6452_(player);
                if (gone instanceof ServerPlayer player) other.m_6452_(player);
            }
        }
    }
}
