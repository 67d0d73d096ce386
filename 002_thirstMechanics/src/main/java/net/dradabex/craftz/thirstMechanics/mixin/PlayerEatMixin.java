/*
 * Changes the player's eating check so that thirst items can be consumed while the hunger bar is
 * full. It looks at the main-hand stack and forces canEat to return true for items in the
 * thirst_foods tag or whose registry ID is a key in customDrinkGains. For any other item the
 * original check runs unchanged.
 */
package net.dradabex.craftz.thirstMechanics.mixin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.dradabex.craftz.thirstMechanics.ThirstMechanics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerEatMixin {

    @Unique
    private static final TagKey<Item> THIRST_FOODS = TagKey.create(
        Registries.ITEM, Identifier.fromNamespaceAndPath("thirst-mechanics", "thirst_foods"));

    // Lets items in the thirst_foods tag (and configured custom drinks) be
    // consumed even when the player's hunger bar is full.
    @Inject(method = "canEat", at = @At("HEAD"), cancellable = true)
    private void allowThirstItems(boolean canAlwaysEat, CallbackInfoReturnable<Boolean> cir) {
        Player self = (Player)(Object)this;
        ItemStack stack = self.getMainHandItem();
        if (stack.is(THIRST_FOODS)) {
            cir.setReturnValue(true);
            // Returning once the result is set skips the config lookup.
            return;
        }
        // Custom drinks registered via config
        String id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        // Registry keys print as "namespace:path", the same form used for the keys of
        // customDrinkGains.
        if (ThirstMechanics.CONFIG.customDrinkGains.containsKey(id)) {
            cir.setReturnValue(true);
        }
    }
}
