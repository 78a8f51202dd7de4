// Minecraft stand-in: keeps the fog end it sets.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class FogRenderer {
    public static float fogEnd;

    public static void setupFog(Camera camera, FogMode fogMode, float renderDistance, boolean inSky, float partialTick) { fogEnd = renderDistance; }
    public enum FogMode { FOG_TERRAIN }
}
