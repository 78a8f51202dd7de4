// Minecraft stand-in, with the accessor Voxy's mixin adds.
package net.minecraft.client.renderer;

import me.cortex.voxy.client.core.IGetVoxyRenderSystem;
import me.cortex.voxy.client.core.VoxyRenderSystem;

public class LevelRenderer implements IGetVoxyRenderSystem {
    private VoxyRenderSystem renderSystem;

    /**
     * Empty here; Minecraft's rebuilds all chunk rendering.
     */
    public void allChanged() { }
    @Override public VoxyRenderSystem voxy$getRenderSystem() { return renderSystem; }
    @Override public void voxy$createRenderer() { renderSystem = new VoxyRenderSystem(); }
    @Override public void voxy$shutdownRenderer() { renderSystem = null; }
}
