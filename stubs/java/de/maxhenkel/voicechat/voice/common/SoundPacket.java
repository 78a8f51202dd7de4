// Simple Voice Chat stand-in.
package de.maxhenkel.voicechat.voice.common;

import java.util.UUID;

public abstract class SoundPacket<T> {
    private final UUID channelId, sender;
    private final byte[] data;
    private final long sequenceNumber;
    private final float distance;
    private final String category;

    SoundPacket(UUID channelId, UUID sender, byte[] data, long sequenceNumber, float distance, String category) {
        this.channelId = channelId;
        this.sender = sender;
        this.data = data;
        this.sequenceNumber = sequenceNumber;
        this.distance = distance;
        this.category = category;
    }

    public UUID getChannelId() { return channelId; }
    public UUID getSender() { return sender; }
    public byte[] getData() { return data; }
    public long getSequenceNumber() { return sequenceNumber; }
    public String getCategory() { return category; }
    public float getDistance() { return distance; }
}
