// Stand-in for Minecraft's Gui (not the game's code): draws the HUD layers in their registered order.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;

public class Gui {
    public void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        for (HudElementRegistry.Layer layer : HudElementRegistry.layers()) layer.element().render(graphics, deltaTracker);
    }
}
