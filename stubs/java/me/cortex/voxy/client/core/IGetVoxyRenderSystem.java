// Stand-in for Voxy's accessor that its mixin adds to LevelRenderer.
package me.cortex.voxy.client.core;

public interface IGetVoxyRenderSystem {
    VoxyRenderSystem voxy$getRenderSystem();

    void voxy$createRenderer();

    void voxy$shutdownRenderer();
}
