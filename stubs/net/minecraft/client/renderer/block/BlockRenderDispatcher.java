// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class BlockRenderDispatcher {
    /** The blocks it was asked to draw. */
    public final List<BlockState> drawn = new ArrayList<>();

    /**
     * Invisible render shapes draw here; Minecraft skips them.
     */
    public void renderSingleBlock(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay, ModelData data, RenderType type) {
        drawn.add(state);
        buffers.m_6299_(type != null ? type : new RenderType("block", null)).draw(pose.pose(), light);
    }
}
