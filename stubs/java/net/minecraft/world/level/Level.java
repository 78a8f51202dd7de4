// Stand-in for Minecraft's level, as high as the overworld.
package net.minecraft.world.level;

public class Level implements LevelAccessor {
    public int getMaxBuildHeight() { return 320; }
}
