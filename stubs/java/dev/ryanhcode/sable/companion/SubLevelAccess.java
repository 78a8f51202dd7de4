// Stand-in for Sable's public view of a sub-level.
package dev.ryanhcode.sable.companion;

import dev.ryanhcode.sable.companion.math.BoundingBox3dc;

public interface SubLevelAccess {
    BoundingBox3dc boundingBox();
}
