/*
 * Registers the rain collector's menu type under thirst-mechanics:rain_collector and keeps it in
 * RAIN_COLLECTOR_MENU, null until register runs.
 */
package net.dradabex.craftz.thirstMechanics.register;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.dradabex.craftz.thirstMechanics.menu.RainCollectorMenu;

public class ThirstMenus {

    public static MenuType<RainCollectorMenu> RAIN_COLLECTOR_MENU;

    public static void register() {
        // RainCollectorMenu::new serves as the (container id, inventory) factory the client uses
        // to build the menu; DEFAULT_FLAGS keeps it available without experimental features.
        RAIN_COLLECTOR_MENU = Registry.register(
                BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("thirst-mechanics", "rain_collector"),
                new MenuType<>(RainCollectorMenu::new, FeatureFlags.DEFAULT_FLAGS)
        );
    }
}
