// Sable API stand-in.
package dev.ryanhcode.sable.companion;

import dev.ryanhcode.sable.companion.math.BoundingBox3dc;

import java.util.*;

import net.minecraft.world.level.Level;

public final class SableCompanion {
    public static final SableCompanion INSTANCE = new SableCompanion();
    public final Map<Level, List<SubLevelAccess>> subLevels = new HashMap<>();

    public List<SubLevelAccess> getAllIntersecting(Level level, BoundingBox3dc box) {
        return subLevels.getOrDefault(level, List.of()).stream().filter(subLevel -> subLevel.boundingBox().intersects(box)).toList();
    }
}
