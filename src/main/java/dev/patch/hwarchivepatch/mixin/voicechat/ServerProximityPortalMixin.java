/*
 * Relays proximity voice audio through portals on the voice chat server. The normal broadcast
 * inside processProximityPacket runs first and unchanged. Then PortalVoiceRelay gives the portal
 * targets for the speaking player. Each target within the packet's range gets its own location
 * packet, placed at the target's point and sent through the shadowed broadcast to that one
 * listener.
 */
package dev.patch.hwarchivepatch.mixin.voicechat;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import de.maxhenkel.voicechat.voice.common.LocationSoundPacket;
import de.maxhenkel.voicechat.voice.common.PlayerSoundPacket;
import de.maxhenkel.voicechat.voice.common.PlayerState;
import de.maxhenkel.voicechat.voice.common.SoundPacket;
import de.maxhenkel.voicechat.voice.server.Server;

import dev.patch.hwarchivepatch.voicechat.PortalVoiceRelay;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Голосовой чат: звук говорящего дополнительно отправляется слушателям за порталами
 * ({@link PortalVoiceRelay}). Дистанция берётся из исходного пакета; позиция — точка цели.
 */
@Mixin(value = Server.class, remap = false)
public abstract class ServerProximityPortalMixin {

    /**
     * Shadow of the server's own broadcast, so relayed packets take the same delivery path as
     * normal ones.
     */
    @Shadow
    public abstract void broadcast(Collection<ServerPlayer> players, SoundPacket<?> packet, @Nullable ServerPlayer sender, @Nullable PlayerState senderState, @Nullable UUID category, String channelName);

    @WrapOperation(
            method = "processProximityPacket",
            at = @At(value = "INVOKE", target = "Lde/maxhenkel/voicechat/voice/server/Server;broadcast(Ljava/util/Collection;Lde/maxhenkel/voicechat/voice/common/SoundPacket;Lnet/minecraft/server/level/ServerPlayer;Lde/maxhenkel/voicechat/voice/common/PlayerState;Ljava/util/UUID;Ljava/lang/String;)V")
    )
    private void hwarchivepatch$alsoThroughPortals(Server self, Collection<ServerPlayer> excluded, SoundPacket<?> packet,
                                                   ServerPlayer sender, PlayerState senderState, UUID category, String channel, Operation<Void> original) {
        // The original broadcast always runs first, so listeners near the speaker get the audio
        // whatever the relay does next.
        original.call(self, excluded, packet, sender, senderState, category, channel);
        // Without a sender there is no UUID to look up portal targets.
        if (sender == null) return;
        List<PortalVoiceRelay.Target> targets = PortalVoiceRelay.targetsOf(sender.getUUID());
        if (targets.isEmpty()) return;

        // Only player and location packets carry a distance; a packet of any other type is not
        // relayed.
        float distance;
        if (packet instanceof PlayerSoundPacket playerPacket) distance = playerPacket.getDistance();
        else if (packet instanceof LocationSoundPacket locationPacket) distance = locationPacket.getDistance();
        else return;

        for (var target : targets) {
            // Targets beyond the packet's range are skipped: with a range of 48, a target at 50 is
            // dropped and one at exactly 48 is kept.
            if (target.distance() > distance) continue;
            ServerPlayer listener = sender.server.getPlayerList().getPlayer(target.listener());
            // Listeners no longer on this server's player list are skipped.
            if (listener == null) continue;
            // The copy keeps the channel, sender, audio data, sequence number, category and range
            // of the original but sits at the target's point.
            LocationSoundPacket relayed = new LocationSoundPacket(packet.getChannelId(), packet.getSender(), target.position(), packet.getData(), packet.getSequenceNumber(), distance, packet.getCategory());
            broadcast(List.of(listener), relayed, sender, senderState, category, channel);
        }
    }
}
