/*
 * True when any Sable sub-level overlaps the block column from just above pos up to the maximum
 * build height; for (8, 64, 8) the column spans x 8–9, y 65 to max, z 8–9.
 */
package dev.patch.hwarchivepatch.sable;

import dev.ryanhcode.sable.companion.SableCompanion;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class SubLevelCover {
    private SubLevelCover() {
    }

    public static boolean blocksSun(Level level, BlockPos pos) {
        var column = new BoundingBox3d(pos.getX(), pos.getY() + 1, pos.getZ(), pos.getX() + 1, level.getMaxBuildHeight(), pos.getZ() + 1);
        return !SableCompanion.INSTANCE.getAllIntersecting(level, column).isEmpty();
    }
}
