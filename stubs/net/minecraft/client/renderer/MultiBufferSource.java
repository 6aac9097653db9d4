// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Records the render types asked for and counts what is drawn into them. */
    class BufferSource implements MultiBufferSource {
        public final List<RenderType> asked = new ArrayList<>();
        public int drawn;

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            asked.add(type);
            return (pose, light) -> drawn++;
        }
    }
}
