/*
 * Silences ImmPtl's incompatibility warning for voxy by making the version check answer false for
 * that one mod entry.
 */
package dev.patch.hwarchivepatch.mixin.voxy;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import qouteall.imm_ptl.core.compat.IPModInfoChecking;

/** Проверка несовместимости ImmPtl для voxy всегда отрицательна — предупреждение гасится. */
@Mixin(value = IPModInfoChecking.ModIncompatInfo.class, remap = false)
public abstract class ModIncompatInfoMixin {
    /**
     * The mod id of this incompatibility entry, read to pick out the voxy entry.
     */
    @Shadow
    @Final
    private String modId;

    @Inject(
            method = "isModLoadedWithinVersion",
            at = @At("HEAD"),
            cancellable = true
    )
    private void hwarchivepatch$voxyHandled(CallbackInfoReturnable<Boolean> cir) {
        // Returning false at the head skips the original check; entries for other mods run it
        // unchanged.
        if ("voxy".equals(modId)) {
            cir.setReturnValue(false);
        }
    }
}
