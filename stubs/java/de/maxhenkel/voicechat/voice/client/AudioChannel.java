// Simple Voice Chat stand-in.
package de.maxhenkel.voicechat.voice.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public class AudioChannel {
    public ClientLevel playedInto;

    /**
     * Records the level instead of playing sound, unlike Simple Voice Chat.
     */
    public void writeToSpeaker() { playedInto = Minecraft.getInstance().level; }
}
