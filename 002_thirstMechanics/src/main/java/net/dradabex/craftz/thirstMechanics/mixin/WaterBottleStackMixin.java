/*
 * Raises the maximum stack size of plain water bottles to the configured waterBottleStack. The
 * hook is injected at the start of getMaxStackSize and only sets a result for potion items whose
 * contents are the water potion. Every other item is left to the original method.
 */
package net.dradabex.craftz.thirstMechanics.mixin;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.dradabex.craftz.thirstMechanics.ThirstMechanics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemInstance.class)
public interface WaterBottleStackMixin {

    @Inject(method = "getMaxStackSize", at = @At("HEAD"), cancellable = true)
    private void thirstMechanics$waterBottleStack(CallbackInfoReturnable<Integer> cir) {
        ItemInstance self = (ItemInstance) this;
        if (!self.is(Items.POTION)) return;
        PotionContents contents = self.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        if (contents.is(Potions.WATER)) {
            // Clamped to at least 1, so a configured size of 0 or below still gives 1.
            cir.setReturnValue(Math.max(1, ThirstMechanics.CONFIG.waterBottleStack));
        }
    }
}
