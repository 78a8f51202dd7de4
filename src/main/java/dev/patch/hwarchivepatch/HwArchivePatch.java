package dev.patch.hwarchivepatch;

import dev.patch.hwarchivepatch.voicechat.PortalVoiceRelay;
import dev.patch.hwarchivepatch.voxy.client.VoxyDimensionRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("hwarchivepatch")
public final class HwArchivePatch {
    public HwArchivePatch(Dist dist) {
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, PortalVoiceRelay::onServerTick);
        if (dist == Dist.CLIENT) {
            NeoForge.EVENT_BUS.addListener(RenderFrameEvent.Pre.class, VoxyDimensionRenderer::onRenderFramePre);
        }
    }
}
