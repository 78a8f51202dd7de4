// Vampirism stand-in: no blocks here, so every block sees the sun.
package de.teamlapen.vampirism.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class Helper {
    public static boolean canBlockSeeSun(LevelAccessor world, BlockPos pos) { return true; }
}
