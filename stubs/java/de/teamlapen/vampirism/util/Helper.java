// Stand-in for Vampirism's helpers: the stand-in world holds no blocks, so nothing stands between a block and the sun.
package de.teamlapen.vampirism.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class Helper {
    public static boolean canBlockSeeSun(LevelAccessor world, BlockPos pos) {
        return true;
    }
}
