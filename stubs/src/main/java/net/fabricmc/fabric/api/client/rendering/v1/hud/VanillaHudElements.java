// Stand-in for Fabric API's VanillaHudElements (not Fabric's code): the id of the vanilla HUD layer the mods draw beside.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public final class VanillaHudElements {
    public static final Identifier FOOD_BAR = Identifier.withDefaultNamespace("food_bar");

    private VanillaHudElements() {}
}
