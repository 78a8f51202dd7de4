// Stand-in for MixinSquared's @TargetHandler (class retention): the mixin and handler an injector targets.
package com.bawnorton.mixinsquared;

public @interface TargetHandler {
    String mixin();

    String name();
}
