// Stand-in for Simple Voice Chat's client audio channel: keeps the level it played into.
package de.maxhenkel.voicechat.voice.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public class AudioChannel {
    public ClientLevel playedInto;

    public void writeToSpeaker() { playedInto = Minecraft.getInstance().level; }
}
