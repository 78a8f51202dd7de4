/*
 * Keeps Voxy's chunk bound state intact while ImmPtl renders a portal view: reset and put both
 * return early during portal rendering, so only passes outside portal rendering change the bounds.
 */
package dev.patch.hwarchivepatch.mixin.voxy.client;

import me.cortex.voxy.client.core.rendering.ChunkBoundRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import qouteall.imm_ptl.core.render.context_management.PortalRendering;

/**
 * Во время рендера порталов Voxy не сбрасывает и не пополняет границы чанков,
 * чтобы состояние главного вида сохранялось.
 */
@Mixin(value = ChunkBoundRenderer.class, remap = false)
public abstract class ChunkBoundRendererMixin {

    @Inject(
            method = "reset",
            at = @At("HEAD"),
            cancellable = true
    )
    private void hwarchivepatch$keepMainViewOnReset(CallbackInfo ci) {
        // Cancelling here stops a portal pass from clearing the bounds gathered for the main view.
        if (PortalRendering.isRendering()) {
            ci.cancel();
        }
    }

    @Inject(
            method = "put",
            at = @At("HEAD"),
            cancellable = true
    )
    private void hwarchivepatch$keepMainViewOnPut(long position, CallbackInfo ci) {
        // Chunk positions reached during a portal pass are dropped instead of added.
        if (PortalRendering.isRendering()) {
            ci.cancel();
        }
    }
}
