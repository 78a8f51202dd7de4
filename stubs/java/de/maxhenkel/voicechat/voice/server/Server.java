// Stand-in for Simple Voice Chat's voice server: the proximity broadcast, keeping what each player receives.
package de.maxhenkel.voicechat.voice.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import de.maxhenkel.voicechat.voice.common.PlayerSoundPacket;
import de.maxhenkel.voicechat.voice.common.PlayerState;
import de.maxhenkel.voicechat.voice.common.SoundPacket;

import net.minecraft.server.level.ServerPlayer;

public class Server {
    public final Map<UUID, List<SoundPacket<?>>> received = new HashMap<>();

    public void broadcast(Collection<ServerPlayer> players, SoundPacket<?> packet, ServerPlayer sender, PlayerState senderState, UUID category, String channelName) {
        for (ServerPlayer player : players) {
            if (player != sender) received.computeIfAbsent(player.getUUID(), uuid -> new ArrayList<>()).add(packet);
        }
    }

    public void processProximityPacket(PlayerState state, ServerPlayer player, byte[] data, long sequenceNumber) {
        float distance = 48F;
        List<ServerPlayer> near = player.server.getPlayerList().getPlayers().stream()
                .filter(other -> other.level() == player.level() && other.position().distanceTo(player.position()) <= distance).toList();
        broadcast(near, new PlayerSoundPacket(player.getUUID(), player.getUUID(), data, sequenceNumber, distance, null), player, state, null, "proximity");
    }
}
