// Sable API stand-in.
package dev.ryanhcode.sable.companion.math;

public interface BoundingBox3dc {
    boolean intersects(BoundingBox3dc other);
}
