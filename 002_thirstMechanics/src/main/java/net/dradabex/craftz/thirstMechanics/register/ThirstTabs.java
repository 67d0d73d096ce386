/*
 * Adds a creative inventory tab listing the mod's items and the rain collector. Its icon and
 * contents are lambdas, read when the game builds the tab, so the ThirstItems and ThirstBlocks
 * fields must be filled by then.
 */
package net.dradabex.craftz.thirstMechanics.register;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ThirstTabs {

    public static void register() {
        Registry.register(
                BuiltInRegistries.CREATIVE_MODE_TAB,
                Identifier.fromNamespaceAndPath("thirst-mechanics", "thirst_tab"),
                CreativeModeTab.builder(CreativeModeTab.Row.BOTTOM, 0)
                        .title(Component.translatable("itemGroup.thirst-mechanics.thirst_tab"))
                        .icon(() -> new ItemStack(ThirstItems.PURIFIED_WATER))
                        .displayItems((parameters, output) -> {
                            // Items appear in the tab in the order they are accepted here.
                            output.accept(ThirstItems.PURIFIED_WATER);
                            output.accept(ThirstItems.PURIFIED_WATER_BUCKET);
                            output.accept(ThirstItems.BOWL_OF_WATER);
                            output.accept(ThirstItems.ACTIVATED_CHARCOAL);
                            output.accept(ThirstItems.LIFESTRAW);
                            output.accept(ThirstBlocks.RAIN_COLLECTOR);
                        }).build()
        );
    }
}
