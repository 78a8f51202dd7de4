// Minecraft stand-in.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer {
    public ClientLevel clientLevel;
}
