// Simple Voice Chat stand-in.
package de.maxhenkel.voicechat.voice.common;

import java.util.UUID;

import net.minecraft.world.phys.Vec3;

public class LocationSoundPacket extends SoundPacket<LocationSoundPacket> {
    private final Vec3 location;

    public LocationSoundPacket(UUID channelId, UUID sender, Vec3 location, byte[] data, long sequenceNumber, float distance, String category) {
        super(channelId, sender, data, sequenceNumber, distance, category);
        this.location = location;
    }

    public Vec3 getLocation() { return location; }
}
