/*
 * Once per server tick, rebuilds a map from each speaker's UUID to the players who can hear that
 * speaker through a portal; targetsOf reads that map between ticks. For every portal entity in the
 * speaker's level, the speaker's position is mapped through the portal. Each other player standing
 * in the portal's destination level then gets a Target with that point and their distance to it.
 * Speakers with no such listener have no key, so they get an empty list.
 */
package dev.patch.hwarchivepatch.voicechat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import qouteall.imm_ptl.core.portal.Portal;

public final class PortalVoiceRelay {
    /** Replaced whole: the voice chat thread reads it. */
    private static volatile Map<UUID, List<Target>> targets = Map.of();

    private PortalVoiceRelay() {
    }

    public record Target(UUID listener, Vec3 position, double distance) {
    }

    public static List<Target> targetsOf(UUID speaker) {
        return targets.getOrDefault(speaker, List.of());
    }

    public static void onServerTick(ServerTickEvent.Post event) {
        List<ServerPlayer> players = event.getServer().getPlayerList().getPlayers();
        Map<UUID, List<Target>> found = new HashMap<>();
        for (ServerPlayer speaker : players) {
            for (Entity entity : speaker.serverLevel().getAllEntities()) {
                if (!(entity instanceof Portal portal)) continue;
                Vec3 point = portal.transformPoint(speaker.position());
                for (ServerPlayer listener : players) {
                    if (listener == speaker || listener.serverLevel() != portal.getDestWorld()) continue;
                    // A listener reached through two portals gets two Targets, and no range limit
                    // applies here; for a point (9, 0, 0) and a listener at (9, 0, 40) the
                    // distance is 40.
                    found.computeIfAbsent(speaker.getUUID(), uuid -> new ArrayList<>()).add(new Target(listener.getUUID(), point, listener.position().distanceTo(point)));
                }
            }
        }
        // The map is built in a local variable first, so readers never see a half-filled one.
        targets = found;
    }
}
