/*
 * Turns off Voxy's fog override while a portal view renders, so portal views keep the vanilla fog.
 * MixinSquared aims this injection at the handler voxy$overrideFog inside Voxy's FogRenderer
 * mixin, not at a vanilla method. Priority 1500 applies this mixin after those of the default
 * priority on FogRenderer.
 */
package dev.patch.hwarchivepatch.mixin.voxy.client;

import com.bawnorton.mixinsquared.TargetHandler;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.FogRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import qouteall.imm_ptl.core.render.context_management.PortalRendering;

/**
 * Во время рендера порталов отменяем переопределение тумана Voxy ({@code voxy$overrideFog}),
 * оставляя ванильный туман.
 */
@Mixin(value = FogRenderer.class, priority = 1500)
public abstract class FogRendererVoxyMixin {

    /**
     * The parameters mirror those of voxy$overrideFog: the fog arguments plus Voxy's own
     * CallbackInfo, followed by this injection's CallbackInfo.
     */
    @TargetHandler(
            mixin = "me.cortex.voxy.client.mixin.minecraft.MixinFogRenderer",
            name = "voxy$overrideFog"
    )
    @Inject(
            method = "@MixinSquared:Handler",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void hwarchivepatch$vanillaFogInPortal(
            Camera camera,
            FogRenderer.FogMode fogMode,
            float renderDistance,
            boolean inSky,
            float tickDelta,
            CallbackInfo voxyCi,
            CallbackInfo ci
    ) {
        // Cancelling ci returns from Voxy's handler before it runs, so that handler neither
        // overrides the fog nor cancels voxyCi, and the vanilla fog setup goes on.
        if (PortalRendering.isRendering()) {
            ci.cancel();
        }
    }
}
