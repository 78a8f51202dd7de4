// Simple Voice Chat stand-in: keeps what each player receives.
package de.maxhenkel.voicechat.voice.server;

import de.maxhenkel.voicechat.voice.common.*;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public class Server {
    public final Map<ServerPlayer, List<SoundPacket<?>>> received = new HashMap<>();

    /**
     * Records packets per receiver instead of sending them to clients.
     */
    public void broadcast(Collection<ServerPlayer> players, SoundPacket<?> packet, ServerPlayer sender, PlayerState senderState, UUID category, String channelName) {
        for (var player : players) {
            if (player != sender) received.computeIfAbsent(player, key -> new ArrayList<>()).add(packet);
        }
    }

    public void processProximityPacket(PlayerState state, ServerPlayer player, byte[] data, long sequenceNumber) {
        // Range fixed at 48; Simple Voice Chat uses its configured voice distance.
        var near = player.server.getPlayerList().getPlayers().stream().filter(other -> other.serverLevel() == player.serverLevel() && other.position().distanceTo(player.position()) <= 48).toList();
        broadcast(near, new PlayerSoundPacket(player.getUUID(), player.getUUID(), data, sequenceNumber, 48, null), player, state, null, "proximity");
    }
}
