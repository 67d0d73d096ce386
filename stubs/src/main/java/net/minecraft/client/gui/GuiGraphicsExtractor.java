// Stand-in for Minecraft's GuiGraphicsExtractor (not the game's code): records the GUI draw calls for tests to read back.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    public final List<Record> draws = new ArrayList<>();
    private final int width;
    private final int height;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }

    public int guiHeight() { return height; }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(pipeline, texture, x, y, u, v, width, height, width, height, textureWidth, textureHeight, -1);
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight, int color) {
        Minecraft.getInstance().getTextureManager().getTexture(texture);
        // UV, region and texture size are not recorded, though the game draws from them.
        draws.add(new Blit(texture, x, y, width, height, color));
    }

    /**
     * Corners are kept as passed; the game's fill swaps reversed corners first.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) { draws.add(new Fill(x1, y1, x2, y2, color)); }

    public void outline(int x, int y, int width, int height, int color) { draws.add(new Outline(x, y, width, height, color)); }

    public record Blit(Identifier texture, int x, int y, int width, int height, int color) {}

    public record Fill(int x1, int y1, int x2, int y2, int color) {}

    public record Outline(int x, int y, int width, int height, int color) {}
}
