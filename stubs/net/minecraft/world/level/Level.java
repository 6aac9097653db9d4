// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** A flat world: solid ground below y = 0 and air above, holding a list of entities. */
public abstract class Level {
    public final boolean f_46443_;
    private final Difficulty difficulty;
    protected final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide, Difficulty difficulty) {
        this.f_46443_ = clientSide;
        this.difficulty = difficulty;
    }

    public BlockState m_8055_(BlockPos pos) { return (pos.m_123342_() < 0 ? Blocks.STONE : Blocks.AIR).m_49966_(); }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    public boolean m_7967_(Entity entity) {
        // Accepts every entity, even one already added; a server level refuses an entity already
        // present.
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() { return List.copyOf(entities); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.m_20191_().m_82381_(box)) found.add(type.cast(entity));
        }
        return found;
    }

    public <T extends LivingEntity> List<T> m_45971_(Class<T> type, TargetingConditions conditions, LivingEntity source, AABB box) {
        List<T> found = m_45976_(type, box);
        found.removeIf(entity -> !conditions.test(source, entity));
        return found;
    }

    /**
     * Built from the difficulty setting alone; vanilla also weighs world time, the chunk's
     * inhabited time and the moon phase.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty); }

    public Difficulty m_46791_() { return difficulty; }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
}
