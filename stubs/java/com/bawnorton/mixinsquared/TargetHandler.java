// Stand-in for MixinSquared's @TargetHandler: names the mixin and handler an injector targets.
package com.bawnorton.mixinsquared;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface TargetHandler {
    String mixin();

    String name();
}
