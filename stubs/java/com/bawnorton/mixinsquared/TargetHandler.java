// MixinSquared stand-in.
package com.bawnorton.mixinsquared;

public @interface TargetHandler {
    String mixin();
    String name();
}
