// Stand-in for Sable's public API: the sub-levels of each level.
package dev.ryanhcode.sable.companion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import dev.ryanhcode.sable.companion.math.BoundingBox3dc;

import net.minecraft.world.level.Level;

public final class SableCompanion {
    public static final SableCompanion INSTANCE = new SableCompanion();
    private final Map<Level, List<SubLevelAccess>> subLevels = new WeakHashMap<>();

    public void add(Level level, SubLevelAccess subLevel) { subLevels.computeIfAbsent(level, key -> new ArrayList<>()).add(subLevel); }

    public List<SubLevelAccess> getAllIntersecting(Level level, BoundingBox3dc box) {
        return subLevels.getOrDefault(level, List.of()).stream().filter(subLevel -> subLevel.boundingBox().intersects(box)).toList();
    }
}
