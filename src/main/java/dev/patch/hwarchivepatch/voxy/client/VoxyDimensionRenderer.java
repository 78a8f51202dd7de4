/*
 * Keeps Voxy's render system following whichever level renderer the client uses, checked once per
 * frame before rendering. It remembers the previous frame's renderer and whether Voxy ran on it.
 * When the renderer object changes, Voxy is shut down on the old one and restarted on the new one.
 */
package dev.patch.hwarchivepatch.voxy.client;

import java.lang.ref.WeakReference;

import me.cortex.voxy.client.core.IGetVoxyRenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.neoforged.neoforge.client.event.RenderFrameEvent;

import qouteall.imm_ptl.core.ClientWorldLoader;
import qouteall.imm_ptl.core.render.context_management.PortalRendering;

public final class VoxyDimensionRenderer {
    /**
     * Weak, so a discarded renderer can still be garbage collected; a cleared reference reads as
     * no previous renderer.
     */
    private static WeakReference<LevelRenderer> lastRenderer = new WeakReference<>(null);
    private static boolean lastHadVoxy;

    private VoxyDimensionRenderer() {
    }

    public static void onRenderFramePre(RenderFrameEvent.Pre event) {
        Minecraft client = Minecraft.getInstance();
        LevelRenderer current = client.levelRenderer;

        // Resetting here means the next valid frame starts fresh and will not recreate Voxy.
        if (client.level == null || client.player == null || current == null) {
            lastRenderer = new WeakReference<>(null);
            lastHadVoxy = false;
            return;
        }

        // Leave the tracked state untouched while a world switch or portal render is in progress
        if (ClientWorldLoader.getIsWorldSwitched() || ClientWorldLoader.getIsCreatingClientWorld() || PortalRendering.isRendering()) {
            return;
        }

        // When the level renderer changes, shut down Voxy on the old one and recreate it on the new one if it was active
        LevelRenderer previous = lastRenderer.get();
        if (previous != null && previous != current) {
            // The cast requires LevelRenderer to implement this interface at runtime, else
            // ClassCastException.
            IGetVoxyRenderSystem previousRenderSystem = (IGetVoxyRenderSystem) previous;
            if (previousRenderSystem.voxy$getRenderSystem() != null) {
                previousRenderSystem.voxy$shutdownRenderer();
            }

            IGetVoxyRenderSystem currentRenderSystem = (IGetVoxyRenderSystem) current;
            if (lastHadVoxy && currentRenderSystem.voxy$getRenderSystem() == null) {
                currentRenderSystem.voxy$createRenderer();
            }
        }

        lastRenderer = new WeakReference<>(current);
        // Read after any shutdown or create, so it reflects the current renderer.
        lastHadVoxy = ((IGetVoxyRenderSystem) current).voxy$getRenderSystem() != null;
    }
}
