// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private RemovalReason removalReason;
    private boolean invulnerable, noGravity, sprinting;
    private int remainingFireTicks;
    private CompoundTag persistentData;
    public int f_19797_;
    public RandomSource f_19796_ = RandomSource.m_216327_();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public Level m_9236_() { return level; }

    /**
     * Only counts the tick and burns down fire; Minecraft's tick also deals fire damage and
     * handles water, portals and more.
     */
    public void m_8119_() {
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20227_(double scale) { return y + m_20206_() * scale; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    /**
     * Moves straight by the vector with no collision, unlike Minecraft, which stops the entity at
     * blocks.
     */
    public void m_6478_(MoverType type, Vec3 by) { m_6034_(x + by.f_82479_, y + by.f_82480_, z + by.f_82481_); }

    public void m_5997_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); }

    public void m_7334_(Entity other) {}

    public boolean m_6094_() { return true; }

    public boolean m_6063_() { return true; }

    public boolean m_5829_() { return false; }

    public boolean m_6087_() { return true; }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public float m_20206_() { return type.height; }

    public float getBbWidth() { return type.width; }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_146892_() { return new Vec3(x, y + m_20206_() * 0.85, z); }

    public float m_146908_() { return yRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_19884_(double yRot, double xRot) {
        this.yRot += (float) yRot;
        this.xRot += (float) xRot;
    }

    /** Turns to face a point. */
    public void lookAt(double x, double y, double z) {
        double dx = x - this.x, dy = y - m_146892_().f_82480_, dz = z - this.z;
        yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }

    public UUID m_20148_() { return uuid; }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    public double m_20280_(Entity other) {
        double dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_6084_() { return removalReason == null; }

    public boolean isRemoved() { return removalReason != null; }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public void m_142687_(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        for (Entity passenger : List.copyOf(passengers)) passenger.stopRiding();
        stopRiding();
    }

    public Entity m_20202_() { return vehicle; }

    public List<Entity> m_20197_() { return List.copyOf(passengers); }

    /**
     * Fails while already riding, where Minecraft dismounts the rider and seats it on the new
     * vehicle.
     */
    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || this.vehicle != null || !vehicle.m_7310_(this)) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }

    public LivingEntity m_6688_() { return passengers.isEmpty() ? null : passengers.get(0) instanceof LivingEntity l ? l : null; }

    /**
     * Seats the rider at the vehicle's full height; Minecraft's default uses three quarters of the
     * height plus the rider's own offset.
     */
    public void m_19956_(Entity passenger, MoveFunction callback) {
        callback.accept(passenger, x, y + m_20206_(), z);
    }

    /**
     * Always null, unlike Minecraft, which looks the team up on the scoreboard, so m_7307_ is
     * always false here.
     */
    public Team m_5647_() { return null; }

    public boolean m_7307_(Entity other) { return m_5647_() != null && m_5647_() == other.m_5647_(); }

    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    public boolean isOnFire() { return remainingFireTicks > 0; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public boolean isInvulnerable() { return invulnerable; }

    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean m_20067_() { return false; }

    public Component m_5446_() { return Component.literal(type.id); }

    /**
     * Plays nothing here; Minecraft plays the sound at the entity unless it is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}

    protected void m_7355_(BlockPos pos, BlockState state) {}

    protected void m_5834_() {}

    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }

    public boolean isSprinting() { return sprinting; }

    protected abstract void m_7380_(CompoundTag tag);

    protected abstract void m_7378_(CompoundTag tag);

    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }

    public DamageSources m_269291_() { return new DamageSources(); }

    public void m_6457_(ServerPlayer player) {}

    public void m_6452_(ServerPlayer player) {}

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION }

    @FunctionalInterface
    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }
}
