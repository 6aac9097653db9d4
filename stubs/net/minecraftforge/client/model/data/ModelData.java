// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.client.model.data;

public final class ModelData {
    public static final ModelData EMPTY = new ModelData();

    private ModelData() {}
}
