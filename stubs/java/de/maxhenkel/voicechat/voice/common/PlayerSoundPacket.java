// Simple Voice Chat stand-in.
package de.maxhenkel.voicechat.voice.common;

import java.util.UUID;

public class PlayerSoundPacket extends SoundPacket<PlayerSoundPacket> {
    public PlayerSoundPacket(UUID channelId, UUID sender, byte[] data, long sequenceNumber, float distance, String category) {
        super(channelId, sender, data, sequenceNumber, distance, category);
    }
}
