// Voxy stand-in: its mixin pushing the fog end out while Voxy renders.
package me.cortex.voxy.client.mixin.minecraft;

import net.minecraft.client.*;
import net.minecraft.client.renderer.FogRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FogRenderer.class)
public abstract class MixinFogRenderer {
    @Inject(method = "setupFog", at = @At("RETURN"))
    private static void voxy$overrideFog(Camera camera, FogRenderer.FogMode fogMode, float renderDistance, boolean inSky, float partialTick, CallbackInfo ci) {
        var renderer = Minecraft.getInstance().levelRenderer;
        if (renderer != null && renderer.voxy$getRenderSystem() != null) FogRenderer.fogEnd = Float.MAX_VALUE;
    }
}
