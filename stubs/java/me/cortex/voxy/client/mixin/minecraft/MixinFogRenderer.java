// Stand-in for Voxy's own FogRenderer mixin: pushes the fog end out while a Voxy render system exists.
package me.cortex.voxy.client.mixin.minecraft;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FogRenderer.class)
public abstract class MixinFogRenderer {
    @Inject(method = "setupFog", at = @At("RETURN"))
    private static void voxy$overrideFog(Camera camera, FogRenderer.FogMode fogMode, float renderDistance, boolean inSky, float partialTick, CallbackInfo ci) {
        LevelRenderer renderer = Minecraft.getInstance().levelRenderer;
        if (renderer != null && renderer.voxy$getRenderSystem() != null) FogRenderer.fogEnd = Float.MAX_VALUE;
    }
}
