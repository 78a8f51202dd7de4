/*
 * Registers PortalVoiceRelay.onServerTick on NeoForge's event bus for every dist. It registers
 * VoxyDimensionRenderer.onRenderFramePre only when the constructor receives Dist.CLIENT.
 */
package dev.patch.hwarchivepatch;

import dev.patch.hwarchivepatch.voicechat.PortalVoiceRelay;
import dev.patch.hwarchivepatch.voxy.client.VoxyDimensionRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod("hwarchivepatch")
public final class HwArchivePatch {
    public HwArchivePatch(Dist dist) {
        NeoForge.EVENT_BUS.addListener(PortalVoiceRelay::onServerTick);
        if (dist == Dist.CLIENT) {
            NeoForge.EVENT_BUS.addListener(VoxyDimensionRenderer::onRenderFramePre);
        }
    }
}
