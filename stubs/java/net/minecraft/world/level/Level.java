// Minecraft stand-in.
package net.minecraft.world.level;

public class Level implements LevelAccessor {
    /**
     * Fixed here; Minecraft derives it from the dimension's height.
     */
    public int getMaxBuildHeight() { return 320; }
}
