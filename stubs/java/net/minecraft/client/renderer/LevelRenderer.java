// Stand-in for Minecraft's level renderer.
package net.minecraft.client.renderer;

public class LevelRenderer {
    public void allChanged() {
    }
}
