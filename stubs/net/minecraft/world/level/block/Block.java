// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final String name;
    public final boolean solid;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name, boolean solid) {
        this.name = name;
        this.solid = solid;
    }

    public BlockState m_49966_() { return defaultState; }
}
