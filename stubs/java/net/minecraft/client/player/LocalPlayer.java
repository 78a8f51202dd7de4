// Stand-in for Minecraft's local player and the client level it is in.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer {
    public ClientLevel clientLevel;
}
