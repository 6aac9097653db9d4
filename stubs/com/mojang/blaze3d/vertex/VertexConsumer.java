// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** Takes one drawn box or quad at the given pose. */
public interface VertexConsumer {
    void draw(Matrix4f pose, int light);
}
