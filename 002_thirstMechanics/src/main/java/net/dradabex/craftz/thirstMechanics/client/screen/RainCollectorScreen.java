/*
 * Draws the rain collector's container screen: a fixed background texture, then a vertical water
 * gauge filled from the bottom in proportion to the menu's water percentage, then the superclass
 * contents. The gauge is recomputed from the menu on every draw, so it always shows the value the
 * menu currently reports.
 */
package net.dradabex.craftz.thirstMechanics.client.screen;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.dradabex.craftz.thirstMechanics.menu.RainCollectorMenu;

public class RainCollectorScreen extends AbstractContainerScreen<RainCollectorMenu> {
    private static final Identifier BACKGROUND = Identifier.fromNamespaceAndPath(
        "thirst-mechanics", "textures/gui/rain_collector.png"
    );

    /**
     * Gauge rectangle in pixels, measured from the screen's top-left corner (leftPos, topPos).
     */
    private static final int BAR_X = 130;
    private static final int BAR_Y = 18;
    private static final int BAR_WIDTH = 18;
    private static final int BAR_HEIGHT = 52;

    public RainCollectorScreen(RainCollectorMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, 176, 166);
    }

    @Override
    public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 256, 256);

        int percent = this.menu.getWaterPercent();
        // Integer division truncates, so at 50 percent the filled height is 52 * 50 / 100 = 26
        // pixels, and at 100 percent it is the full 52.
        int filledHeight = (BAR_HEIGHT * percent) / 100;
        int bx = this.leftPos + BAR_X;
        int by = this.topPos + BAR_Y;
        graphics.fill(bx, by, bx + BAR_WIDTH, by + BAR_HEIGHT, 0xFF2A2A2A);
        if (filledHeight > 0) {
            // The fill is inset one pixel from the sides and bottom so the outline drawn
            // afterwards stays visible around it.
            graphics.fill(bx + 1, by + BAR_HEIGHT - filledHeight, bx + BAR_WIDTH - 1, by + BAR_HEIGHT - 1, 0xBB3399FF);
        }
        // Drawn after the fills so the border sits on top of them.
        graphics.outline(bx, by, BAR_WIDTH, BAR_HEIGHT, 0xFF555555);

        super.extractContents(graphics, mouseX, mouseY, partialTick);
    }
}
