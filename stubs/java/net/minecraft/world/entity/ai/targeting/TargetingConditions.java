// Minecraft stand-in.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private Predicate<LivingEntity> selector;

    public TargetingConditions selector(Predicate<LivingEntity> selector) { this.selector = selector; return this; }
}
