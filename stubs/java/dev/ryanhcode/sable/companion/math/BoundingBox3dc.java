// Stand-in for Sable's read-only bounding box.
package dev.ryanhcode.sable.companion.math;

public interface BoundingBox3dc {
    double minX(); double minY(); double minZ(); double maxX(); double maxY(); double maxZ();

    default boolean intersects(BoundingBox3dc o) {
        return minX() < o.maxX() && o.minX() < maxX() && minY() < o.maxY() && o.minY() < maxY() && minZ() < o.maxZ() && o.minZ() < maxZ();
    }
}
