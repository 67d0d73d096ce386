/*
 * Stores each server player's thirst in the player's save data under the key thirst_thirst. On
 * save it is written from the shared thirst map, and on load it is read back into that map. Both
 * hooks run at the end of the vanilla save and load methods.
 */
package net.dradabex.craftz.thirstMechanics.mixin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.dradabex.craftz.thirstMechanics.ThirstMechanics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void saveThirst(ValueOutput output, CallbackInfo ci) {
        ServerPlayer self = (ServerPlayer)(Object)this;
        // A player missing from the map is saved as full.
        int thirst = ThirstMechanics.thirstMap.getOrDefault(
            self.getUUID(), ThirstMechanics.CONFIG.maxThirst);
        output.putInt("thirst_thirst", thirst);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void loadThirst(ValueInput input, CallbackInfo ci) {
        ServerPlayer self = (ServerPlayer)(Object)this;
        // Save data without the key loads as full thirst (maxThirst).
        int thirst = input.getInt("thirst_thirst").orElse(ThirstMechanics.CONFIG.maxThirst);
        ThirstMechanics.thirstMap.put(self.getUUID(), thirst);
    }
}
