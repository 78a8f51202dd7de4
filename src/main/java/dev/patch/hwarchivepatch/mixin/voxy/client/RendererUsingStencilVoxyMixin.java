/*
 * Turns GL_STENCIL_TEST back on at the start of three stencil steps in ImmPtl's
 * RendererUsingStencil: drawing a portal's view area into the stencil buffer, setting the stencil
 * limit, and clamping stencil values.
 */
package dev.patch.hwarchivepatch.mixin.voxy.client;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import qouteall.imm_ptl.core.portal.Portal;
import qouteall.imm_ptl.core.render.renderer.RendererUsingStencil;

/**
 * Перед stencil-операциями {@code RendererUsingStencil} заново включаем GL_STENCIL_TEST.
 */
@Mixin(value = RendererUsingStencil.class, remap = false)
public abstract class RendererUsingStencilVoxyMixin {

    /**
     * Enabling the test first means the view area is written to the stencil buffer even when the
     * test was off on entry.
     */
    @Inject(method = "renderPortalViewAreaToStencil", at = @At("HEAD"))
    private void hwarchivepatch$stencilOnViewArea(Portal portal, Matrix4f translation, CallbackInfo ci) {
        GL11.glEnable(GL11.GL_STENCIL_TEST);
    }

    /**
     * Without the test on, a limit set here would not restrict the draws that follow.
     */
    @Inject(method = "setStencilLimitation", at = @At("HEAD"))
    private static void hwarchivepatch$stencilOnLimitation(int currLimit, CallbackInfo ci) {
        GL11.glEnable(GL11.GL_STENCIL_TEST);
    }

    /**
     * Clamping works on stencil values, so the test is switched on here too.
     */
    @Inject(method = "clampStencilValue", at = @At("HEAD"))
    private static void hwarchivepatch$stencilOnClamp(int newLimit, CallbackInfo ci) {
        GL11.glEnable(GL11.GL_STENCIL_TEST);
    }
}
