// Stand-in for Voxy's own LevelRenderer mixin: gives each level renderer its Voxy render system.
package me.cortex.voxy.client.mixin.minecraft;

import me.cortex.voxy.client.core.IGetVoxyRenderSystem;
import me.cortex.voxy.client.core.VoxyRenderSystem;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LevelRenderer.class)
public abstract class MixinLevelRenderer implements IGetVoxyRenderSystem {
    @Unique
    private VoxyRenderSystem renderer;

    @Override
    public VoxyRenderSystem voxy$getRenderSystem() {
        return renderer;
    }

    @Override
    public void voxy$createRenderer() {
        renderer = new VoxyRenderSystem();
    }

    @Override
    public void voxy$shutdownRenderer() {
        renderer = null;
    }
}
