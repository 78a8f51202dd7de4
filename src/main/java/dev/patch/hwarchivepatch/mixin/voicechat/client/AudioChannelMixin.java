/*
 * Makes voice chat's speaker output on the client use the local player's own client level in place
 * of the Minecraft.level field read inside AudioChannel.writeToSpeaker.
 */
package dev.patch.hwarchivepatch.mixin.voicechat.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import de.maxhenkel.voicechat.voice.client.AudioChannel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * В {@code AudioChannel.writeToSpeaker} вместо {@code Minecraft.level} подставляем реальный
 * клиентский мир игрока; если его нет — исходное значение.
 */
@Mixin(value = AudioChannel.class, remap = false)
public abstract class AudioChannelMixin {

    /**
     * With require = 0, loading goes on even if this field read is not found in writeToSpeaker;
     * nothing is wrapped then.
     */
    @WrapOperation(
            method = "writeToSpeaker",
            at = @At(value = "FIELD", target = "Lnet/minecraft/client/Minecraft;level:Lnet/minecraft/client/multiplayer/ClientLevel;"),
            require = 0
    )
    private ClientLevel hwarchivepatch$realLevel(Minecraft self, Operation<ClientLevel> original) {
        LocalPlayer player = self.player;
        ClientLevel real = player != null ? player.clientLevel : null;
        // Falls back to the original field read when there is no local player or the player has no
        // client level.
        return real != null ? real : original.call(self);
    }
}
