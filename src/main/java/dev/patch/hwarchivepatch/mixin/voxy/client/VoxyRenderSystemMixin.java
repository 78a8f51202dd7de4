/*
 * Stops Voxy's render system from doing any work while ImmPtl renders a portal view. Viewport
 * setup, opaque rendering and the unpatched Iris fallback each return at their start during portal
 * rendering, so only passes outside portal rendering drive Voxy.
 */
package dev.patch.hwarchivepatch.mixin.voxy.client;

import me.cortex.voxy.client.core.VoxyRenderSystem;
import me.cortex.voxy.client.core.rendering.Viewport;

import org.joml.Matrix4fc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import qouteall.imm_ptl.core.render.context_management.PortalRendering;

/**
 * Во время рендера порталов Voxy не настраивает вьюпорт и ничего не рисует,
 * включая Iris-фоллбэк.
 */
@Mixin(value = VoxyRenderSystem.class, remap = false)
public abstract class VoxyRenderSystemMixin {

    /**
     * During portal rendering setupViewport returns null in place of a viewport, so its caller
     * gets a null viewport for that pass.
     */
    @Inject(
            method = "setupViewport",
            at = @At("HEAD"),
            cancellable = true
    )
    private void hwarchivepatch$noPortalViewport(
            Matrix4fc projection,
            Matrix4fc modelView,
            double cameraX,
            double cameraY,
            double cameraZ,
            CallbackInfoReturnable<Viewport<?>> cir
    ) {
        if (PortalRendering.isRendering()) {
            cir.setReturnValue(null);
        }
    }

    @Inject(
            method = "renderOpaque",
            at = @At("HEAD"),
            cancellable = true
    )
    private void hwarchivepatch$noPortalRender(Viewport<?> viewport, CallbackInfo ci) {
        // Opaque Voxy geometry is not drawn into portal views.
        if (PortalRendering.isRendering()) {
            ci.cancel();
        }
    }

    @Inject(
            method = "renderUnpatchedIrisFallback",
            at = @At("HEAD"),
            cancellable = true
    )
    private void hwarchivepatch$noPortalIrisFallback(CallbackInfo ci) {
        // The Iris fallback is skipped too, so a portal view gets no Voxy output from either path.
        if (PortalRendering.isRendering()) {
            ci.cancel();
        }
    }
}
