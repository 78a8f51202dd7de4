package dev.patch.hwarchivepatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.neoforged.fml.ModList;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

class ModLoadTest {
    @Test
    void everyMixinOfTheModAppliesWhenItLoads() {
        assertTrue(ModList.get().isLoaded("hwarchivepatch"));
        assertEquals(HwArchivePatch.class.getClassLoader(), Thread.currentThread().getContextClassLoader());
        for (String mixin : List.of("vampirism.TargetingConditionsAccessor", "vampirismsable.HelperSunMixin",
                "voicechat.ServerProximityPortalMixin", "voxy.ModIncompatInfoMixin", "voicechat.client.AudioChannelMixin",
                "voxy.client.ChunkBoundRendererMixin", "voxy.client.FogRendererVoxyMixin", "voxy.client.LevelRendererVoxyMixin",
                "voxy.client.RendererUsingStencilVoxyMixin", "voxy.client.VoxyRenderSystemMixin")) {
            // Mixin records an applied mixin in the mixin's own class info.
            assertEquals(1, Mixins.getMixinsForClass("dev.patch.hwarchivepatch.mixin." + mixin).size(), mixin);
        }
    }
}
