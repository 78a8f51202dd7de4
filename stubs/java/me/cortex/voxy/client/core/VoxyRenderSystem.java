// Voxy stand-in: counts what it draws.
package me.cortex.voxy.client.core;

import me.cortex.voxy.client.core.rendering.Viewport;

import org.joml.Matrix4fc;

public class VoxyRenderSystem {
    public int drawn;

    public Viewport<?> setupViewport(Matrix4fc projection, Matrix4fc modelView, double cameraX, double cameraY, double cameraZ) { return new Viewport<>(); }
    /**
     * Only counts calls, where Voxy draws terrain.
     */
    public void renderOpaque(Viewport<?> viewport) { drawn++; }
    public void renderUnpatchedIrisFallback() { drawn++; }
}
