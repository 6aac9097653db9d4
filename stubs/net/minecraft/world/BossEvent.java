// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private Component name;
    private float progress = 1.0F;
    private boolean visible = true;

    /**
     * Color and overlay are dropped here; Minecraft keeps them, with getters for each.
     */
    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; }

    public Component getName() { return name; }

    public void m_6456_(Component name) { this.name = name; }

    public float getProgress() { return progress; }

    public void m_142711_(float progress) { this.progress = progress; }

    public boolean isVisible() { return visible; }

    public void m_8321_(boolean visible) { this.visible = visible; }

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
