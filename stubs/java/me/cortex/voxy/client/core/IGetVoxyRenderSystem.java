// Voxy stand-in.
package me.cortex.voxy.client.core;

public interface IGetVoxyRenderSystem {
    VoxyRenderSystem voxy$getRenderSystem();
    void voxy$createRenderer();
    void voxy$shutdownRenderer();
}
