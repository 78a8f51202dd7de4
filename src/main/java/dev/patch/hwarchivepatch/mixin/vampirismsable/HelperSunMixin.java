/*
 * Makes Vampirism's sun check report false for a block covered by a sub-level, by rewriting the
 * result of Helper.canBlockSeeSun after the original has computed it.
 */
package dev.patch.hwarchivepatch.mixin.vampirismsable;

import de.teamlapen.vampirism.util.Helper;

import dev.patch.hwarchivepatch.sable.SubLevelCover;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Блок под суб-левелом не видит солнца (см. {@link SubLevelCover#blocksSun}). */
@Mixin(value = Helper.class, remap = false)
public abstract class HelperSunMixin {

    @Inject(method = "canBlockSeeSun", at = @At("RETURN"), cancellable = true)
    private static void hwarchivepatch$noSunUnderSubLevel(LevelAccessor world, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // Only a true result is revisited, so the cover lookup runs only when the sun would be
        // seen; accessors that are not a Level keep the original answer, because blocksSun takes a
        // Level.
        if (cir.getReturnValueZ() && world instanceof Level level && SubLevelCover.blocksSun(level, pos)) {
            cir.setReturnValue(false);
        }
    }
}
