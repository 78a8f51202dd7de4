// Sable API stand-in.
package dev.ryanhcode.sable.companion;

import dev.ryanhcode.sable.companion.math.BoundingBox3dc;

public interface SubLevelAccess {
    BoundingBox3dc boundingBox();
}
