/*
 * Shuts down Voxy's renderer after LevelRenderer.allChanged whenever ImmPtl is creating a
 * secondary dimension's client world or has switched worlds.
 */
package dev.patch.hwarchivepatch.mixin.voxy.client;

import me.cortex.voxy.client.core.IGetVoxyRenderSystem;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import qouteall.imm_ptl.core.ClientWorldLoader;

/**
 * Рендерер Voxy выключается, когда ImmPtl создаёт клиентский мир вторичного измерения
 * или переключает мир.
 */
@Mixin(LevelRenderer.class)
public abstract class LevelRendererVoxyMixin {

    /**
     * order = 1100 runs this return injection after those with the default order.
     */
    @Inject(
            method = "allChanged()V",
            at = @At("RETURN"),
            order = 1100
    )
    private void hwarchivepatch$noVoxyInSecondaryDimension(CallbackInfo ci) {
        if (ClientWorldLoader.getIsCreatingClientWorld() || ClientWorldLoader.getIsWorldSwitched()) {
            // The cast needs LevelRenderer to implement IGetVoxyRenderSystem at runtime; otherwise
            // it throws ClassCastException.
            IGetVoxyRenderSystem voxyLevelRenderer = (IGetVoxyRenderSystem) this;
            // Shutdown is called only while a render system exists, so a repeated allChanged does
            // not shut it down twice.
            if (voxyLevelRenderer.voxy$getRenderSystem() != null) {
                voxyLevelRenderer.voxy$shutdownRenderer();
            }
        }
    }
}
