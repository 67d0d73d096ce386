// Stand-in for Minecraft's GameRenderer (not the game's code): holds the main framebuffer (twice the GUI size).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;

public class GameRenderer {
    private final RenderTarget mainRenderTarget;

    public GameRenderer(int width, int height) { mainRenderTarget = new RenderTarget(width, height); }

    public RenderTarget mainRenderTarget() { return mainRenderTarget; }
}
