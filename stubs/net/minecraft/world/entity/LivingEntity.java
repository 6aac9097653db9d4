// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    private boolean jumping, dead;
    private ItemStack useItem = ItemStack.f_41583_;
    public float f_20883_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.get(type).createInstances();
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22278_, 0.0)
                .m_22268_(Attributes.f_22279_, 0.7).m_22268_(Attributes.f_22284_, 0.0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (isRemoved()) return;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        m_8107_();
        effects.values().removeIf(effect -> !effect.tick());
    }

    /** Runs the mob's own thinking on the server, then moves it by its motion, slowed by air drag. */
    public void m_8107_() {
        if (!m_9236_().f_46443_) serverAiStep();
        // Motion is applied with no gravity or collision, unlike Minecraft, whose travel step
        // pulls the mob down each tick unless it has no gravity.
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.91));
    }

    protected void serverAiStep() {}

    public boolean m_6469_(DamageSource source, float amount) {
        // The full amount is taken with no armor, shield block or hurt cooldown, all of which
        // Minecraft applies.
        if (isInvulnerable() || !m_6084_() || source.type.equals("inFire") && getType().fireImmune) return false;
        m_21153_(health - amount);
        if (health <= 0) {
            m_6667_(source);
            // Removed at once here; Minecraft keeps a dead mob for a death animation before
            // removing it.
            m_142687_(RemovalReason.KILLED);
        }
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (dead) return;
        dead = true;
        // Loot is always asked for with looting 0, where Minecraft reads the killer's looting
        // level.
        m_7472_(source, 0, true);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}

    @Override
    public boolean m_6084_() { return !isRemoved() && health > 0; }

    public float m_21223_() { return health; }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    /** An attribute's value; slowness takes 15% of the movement speed a level, down to 0. */
    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.name);
        MobEffectInstance slowness = attribute == Attributes.f_22279_ ? effects.get(MobEffects.f_19597_) : null;
        return slowness == null ? instance.getValue() : Math.max(0, instance.getValue() * (1 - 0.15 * (slowness.getAmplifier() + 1)));
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    public RandomSource m_217043_() { return f_19796_; }

    public MobType m_6336_() { return MobType.UNDEFINED; }

    public boolean m_6162_() { return false; }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21205_() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack m_21206_() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }

    /** Raises the item in that hand; a raised shield blocks. */
    public void startUsingItem(InteractionHand hand) { useItem = m_21120_(hand); }

    /**
     * A raised shield blocks at once here; Minecraft waits a few ticks of use before it blocks.
     */
    public boolean m_21254_() { return useItem.m_41720_() instanceof ShieldItem; }

    public void m_6862_(boolean jumping) { this.jumping = jumping; }

    public boolean isJumping() { return jumping; }

    public void m_147240_(double strength, double x, double z) {}

    protected void m_7324_(Entity other) {}

    public boolean m_6779_(LivingEntity target) { return true; }

    public ItemStack m_6298_(ItemStack weapon) { return ItemStack.f_41583_; }

    protected SoundEvent m_5592_() { return null; }

    protected SoundEvent m_7975_(DamageSource source) { return null; }

    protected int m_7302_(int air) { return air - 1; }

    @Override
    public void m_7380_(CompoundTag tag) {}

    @Override
    public void m_7378_(CompoundTag tag) {}
}
