// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world;

public class DifficultyInstance {
    public final Difficulty difficulty;

    public DifficultyInstance(Difficulty difficulty) { this.difficulty = difficulty; }
}
