package net.dradabex.craftz.betterExplosives.client.handler;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;
import net.dradabex.craftz.betterExplosives.BetterExplosives;

// Flashbang ghost-world capture.
//
// When a flash blinds the local player, we grab the current main framebuffer into
// a game texture through Minecraft's own Screenshot.takeScreenshot pipeline and hold
// onto it for the whole blind window, so the overlay can draw it as an afterimage.
public class FlashGhostCapture {

    private static final Identifier GHOST_TEXTURE_ID = Identifier.fromNamespaceAndPath(BetterExplosives.MOD_ID, "dynamic/flash_ghost");

    /**
     * Only the latest capture is kept. Each new flash replaces it.
     */
    private static DynamicTexture ghostTexture;
    private static int ghostWidth;
    private static int ghostHeight;
    private static boolean ready = false;

    // Captures asynchronously: Screenshot hands back a NativeImage via callback.
    // Until it resolves isReady() stays false and the overlay simply doesn't draw a ghost.
    public static void capture(Minecraft mc) {
        // Cleared first, so a new flash never shows the previous flash's image while this capture
        // is still pending.
        ready = false;
        RenderTarget target = mc.gameRenderer.mainRenderTarget();
        Screenshot.takeScreenshot(target, image -> {
            applyTexture(mc, image);
            ready = true;
        });
    }

    private static void applyTexture(Minecraft mc, NativeImage image) {
        // Each capture builds a new texture and registers it under the same id, so the id always
        // resolves to the newest image.
        ghostTexture = new DynamicTexture(() -> "better-explosives flash ghost", image);
        ghostWidth = image.getWidth();
        ghostHeight = image.getHeight();
        mc.getTextureManager().register(GHOST_TEXTURE_ID, ghostTexture);
    }

    public static boolean isReady() {
        // The null check covers the window before the first capture has ever resolved.
        return ready && ghostTexture != null;
    }

    public static Identifier textureId() {
        return GHOST_TEXTURE_ID;
    }

    /**
     * Pixel size of the captured image, used as both the UV region and the texture size in the
     * blit. It is 0 before the first capture.
     */
    public static int width() {
        return ghostWidth;
    }

    public static int height() {
        return ghostHeight;
    }
}
