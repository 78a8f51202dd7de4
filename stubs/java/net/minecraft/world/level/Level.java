// Stand-in for Minecraft's level with the overworld's build height.
package net.minecraft.world.level;

public class Level implements LevelAccessor {
    public int getMaxBuildHeight() {
        return 320;
    }
}
