// Stand-in for Minecraft's level renderer, holding the Voxy render system that Voxy's mixin adds in the game.
package net.minecraft.client.renderer;

import me.cortex.voxy.client.core.IGetVoxyRenderSystem;
import me.cortex.voxy.client.core.VoxyRenderSystem;

public class LevelRenderer implements IGetVoxyRenderSystem {
    private VoxyRenderSystem renderSystem;

    public void allChanged() { }
    @Override public VoxyRenderSystem voxy$getRenderSystem() { return renderSystem; }
    @Override public void voxy$createRenderer() { renderSystem = new VoxyRenderSystem(); }
    @Override public void voxy$shutdownRenderer() { renderSystem = null; }
}
