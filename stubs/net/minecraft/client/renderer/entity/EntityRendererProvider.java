// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /** The game's one table of model layers. */
        public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();
        /**
         * Each context builds its own item renderer over a new Minecraft, where the game's context
         * hands out the game's shared renderers.
         */
        private final ItemRenderer itemRenderer = new ItemRenderer(new Minecraft());
        private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer(itemRenderer);
        private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

        public ModelPart m_174023_(ModelLayerLocation layer) {
            Supplier<LayerDefinition> definition = LAYERS.get(layer);
            if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
            return definition.get().bakeRoot();
        }
        public ItemRenderer m_174025_() { return itemRenderer; }
        public BlockRenderDispatcher m_234597_() { return blockRenderer; }
        public ItemInHandRenderer m_234598_() { return itemInHandRenderer; }
    }
}
