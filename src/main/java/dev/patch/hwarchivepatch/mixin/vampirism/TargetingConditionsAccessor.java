/*
 * Exposes, through a Mixin accessor, the private predicate that TargetingConditions applies when
 * picking living entities, so other code can read it directly.
 */
package dev.patch.hwarchivepatch.mixin.vampirism;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Гетер внутреннего предиката выборки {@link TargetingConditions}. */
@Mixin(TargetingConditions.class)
public interface TargetingConditionsAccessor {
    /**
     * The result may be null, as the annotation marks, so callers must check it before testing an
     * entity.
     */
    @Accessor("selector")
    @Nullable Predicate<LivingEntity> hwarchivepatch$getSelector();
}
