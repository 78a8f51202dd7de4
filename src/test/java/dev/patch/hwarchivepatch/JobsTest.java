/*
 * Checks each patch by its effect: voice relayed through portals, the level that client voice
 * plays into, what Immersive Portals sees of installed mods, an accessor's selector, sun checks
 * under sub-levels, and Voxy during portal passes, world changes and frames. Tests share static
 * state. leavePortals clears the portal flags after each test, and tests set the Minecraft
 * singleton's fields as they need them.
 */
package dev.patch.hwarchivepatch;

import static org.junit.jupiter.api.Assertions.*;

import de.maxhenkel.voicechat.voice.client.AudioChannel;
import de.maxhenkel.voicechat.voice.common.*;
import de.maxhenkel.voicechat.voice.server.Server;
import de.teamlapen.vampirism.util.Helper;

import dev.patch.hwarchivepatch.mixin.vampirism.TargetingConditionsAccessor;
import dev.ryanhcode.sable.companion.SableCompanion;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;

import java.util.*;
import java.util.function.Predicate;

import me.cortex.voxy.client.core.VoxyRenderSystem;
import me.cortex.voxy.client.core.rendering.ChunkBoundRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.*;
import org.spongepowered.asm.mixin.Mixins;

import qouteall.imm_ptl.core.ClientWorldLoader;
import qouteall.imm_ptl.core.compat.IPModInfoChecking.ModIncompatInfo;
import qouteall.imm_ptl.core.portal.Portal;
import qouteall.imm_ptl.core.render.context_management.PortalRendering;
import qouteall.imm_ptl.core.render.renderer.RendererUsingStencil;

class JobsTest {
    private final Minecraft client = Minecraft.getInstance();

    @AfterEach
    void leavePortals() {
        // Resets all three static flags together, so one test's portal pass or world switch cannot
        // leak into the next.
        PortalRendering.rendering = ClientWorldLoader.isCreatingClientWorld = ClientWorldLoader.isWorldSwitched = false;
    }

    @Test
    void theModLoadsWithItsMixinsApplied() {
        assertTrue(ModList.get().isLoaded("hwarchivepatch"));
        assertEquals(1, Mixins.getMixinsForClass(TargetingConditionsAccessor.class.getName()).size());
    }

    @Test
    void voiceReachesListenersBehindAPortal() {
        var server = new MinecraftServer();
        ServerLevel here = new ServerLevel(), there = new ServerLevel();
        // speaker and beside share here and stand 3 apart; near and far stand in there, 40 and 50
        // from the portal's point (9, 0, 0).
        var speaker = new ServerPlayer(server, here, new Vec3(0, 0, 0));
        var beside = new ServerPlayer(server, here, new Vec3(3, 0, 0));
        var near = new ServerPlayer(server, there, new Vec3(9, 0, 40));
        var far = new ServerPlayer(server, there, new Vec3(9, 0, 50));
        server.getPlayerList().getPlayers().addAll(List.of(speaker, beside, near, far));
        here.entities.add(new Portal(there, new Vec3(9, 0, 0)));
        var voice = new Server();
        byte[] data = {1, 2};
        // One tick fills the relay map; without it targetsOf would return nothing.
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
        // Plain proximity only reaches same-level players within 48, so a packet for near must
        // come through the portal.
        voice.processProximityPacket(null, speaker, data, 7);
        var relayed = (LocationSoundPacket) voice.received.get(near).get(0);
        // far, at 50, is past the carried distance of 48. List.equals compares the byte array by
        // reference, so the same array must be forwarded. 7L and 48F match the boxed long and
        // float getters.
        assertEquals(List.of(new Vec3(9, 0, 0), data, 7L, 48F), List.of(relayed.getLocation(), relayed.getData(), relayed.getSequenceNumber(), relayed.getDistance()));
        assertNull(voice.received.get(far));
        assertInstanceOf(PlayerSoundPacket.class, voice.received.get(beside).get(0));
        // A listener who has left is skipped.
        server.getPlayerList().getPlayers().remove(near);
        // No tick runs in between, so the stale map still lists near; the count staying at 1 shows
        // that the current player list is checked.
        voice.processProximityPacket(null, speaker, data, 8);
        assertEquals(1, voice.received.get(near).size());
    }

    @Test
    void voicePlaysIntoTheLocalPlayersLevel() {
        var channel = new AudioChannel();
        client.level = new ClientLevel();
        // With no local player the channel must fall back to client.level; later, the player's
        // own, different ClientLevel must win.
        client.player = null;
        channel.writeToSpeaker();
        assertSame(client.level, channel.playedInto);
        client.player = new LocalPlayer();
        client.player.clientLevel = new ClientLevel();
        channel.writeToSpeaker();
        assertSame(client.player.clientLevel, channel.playedInto);
    }

    @Test
    void immersivePortalsSeesNoVoxy() {
        // The incompatibility check must miss voxy yet still see this mod.
        assertFalse(new ModIncompatInfo("voxy").isModLoadedWithinVersion());
        assertTrue(new ModIncompatInfo("hwarchivepatch").isModLoadedWithinVersion());
    }

    @Test
    void targetingConditionsExposeTheirSelector() {
        Predicate<LivingEntity> selector = entity -> true;
        assertSame(selector, ((TargetingConditionsAccessor) new TargetingConditions().selector(selector)).hwarchivepatch$getSelector());
        assertNull(((TargetingConditionsAccessor) new TargetingConditions()).hwarchivepatch$getSelector());
    }

    @Test
    void blocksUnderASubLevelSeeNoSun() {
        var level = new Level();
        // The sub-level spans y 80–90 over x and z 0–16. From (8, 64, 8) the column y 65–320
        // overlaps it, so the block gets no sun. From (8, 95, 8) the column starts at 96, above
        // 90, so the block sees the sun.
        SableCompanion.INSTANCE.subLevels.put(level, List.of(() -> new BoundingBox3d(0, 80, 0, 16, 90, 16)));
        assertFalse(Helper.canBlockSeeSun(level, new BlockPos(8, 64, 8)));
        assertTrue(Helper.canBlockSeeSun(level, new BlockPos(8, 95, 8)));
    }

    @Test
    void portalPassKeepsVoxyChunkBounds() {
        var bounds = new ChunkBoundRenderer();
        bounds.put(1);
        PortalRendering.rendering = true;
        bounds.reset();
        bounds.put(2);
        // The reset and put(2) during the portal pass must both be ignored. Set.of(1L) holds a
        // Long, as positions does, whereas Set.of(1) would never be equal.
        assertEquals(Set.of(1L), bounds.positions);
    }

    @Test
    void portalPassDrawsNoVoxy() {
        var voxy = new VoxyRenderSystem();
        PortalRendering.rendering = true;
        // During a portal pass no viewport is set up, and neither draw call counts.
        assertNull(voxy.setupViewport(null, null, 0, 0, 0));
        voxy.renderOpaque(null);
        voxy.renderUnpatchedIrisFallback();
        assertEquals(0, voxy.drawn);
    }

    @Test
    void worldChangesShutVoxyDown() {
        var renderer = new LevelRenderer();
        renderer.voxy$createRenderer();
        ClientWorldLoader.isWorldSwitched = true;
        renderer.allChanged();
        assertNull(renderer.voxy$getRenderSystem());
    }

    @Test
    void portalViewsKeepVanillaFog() {
        client.levelRenderer = new LevelRenderer();
        client.levelRenderer.voxy$createRenderer();
        PortalRendering.rendering = true;
        // The test expects the fog end to stay at the passed render distance, 96, although Voxy's
        // fog hook would raise it to Float.MAX_VALUE.
        FogRenderer.setupFog(null, null, 96, false, 0);
        assertEquals(96, FogRenderer.fogEnd);
    }

    @Test
    void stencilStepsEnableTheStencilTest() {
        GLFW.glfwInit();
        GLFW.glfwMakeContextCurrent(GLFW.glfwCreateWindow(9, 9, "", 0, 0));
        GL.createCapabilities();
        for (Runnable step : List.<Runnable>of(() -> new RendererUsingStencil().renderPortalViewAreaToStencil(null, null),
                () -> RendererUsingStencil.setStencilLimitation(1), () -> RendererUsingStencil.clampStencilValue(1))) {
            // The test is disabled before each step, so each step must enable the stencil test
            // itself rather than inherit the previous step's state.
            GL11.glDisable(GL11.GL_STENCIL_TEST);
            step.run();
            assertTrue(GL11.glIsEnabled(GL11.GL_STENCIL_TEST));
        }
    }

    @Test
    void voxyFollowsTheLevelRendererAcrossFrames() {
        LevelRenderer a = new LevelRenderer(), b = new LevelRenderer();
        client.level = new ClientLevel();
        client.player = new LocalPlayer();
        a.voxy$createRenderer();
        // Voxy starts on a; after frames with a and then b as the current renderer, it must be on
        // b only.
        frameWith(a);
        frameWith(b);
        assertNull(a.voxy$getRenderSystem());
        assertNotNull(b.voxy$getRenderSystem());
    }

    private void frameWith(LevelRenderer renderer) {
        client.levelRenderer = renderer;
        NeoForge.EVENT_BUS.post(new RenderFrameEvent.Pre());
    }
}
