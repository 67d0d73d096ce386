/*
 * Drives the flashbang screen effect from the local player's blindness. A client tick listener
 * starts a 140-tick countdown and a framebuffer capture when long blindness newly appears. The HUD
 * render call turns the ticks left into progress from 0 to 1, draws the captured ghost image
 * first, then lays a white fill over it, each with its own alpha curve. It draws nothing once the
 * countdown reaches zero.
 */
package net.dradabex.craftz.betterExplosives.client.handler;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class FlashOverlayHandler {

    private static final int HOLD_DURATION = 100;
    private static final int FADE_DURATION = 40;
    private static final int TOTAL_DURATION = HOLD_DURATION + FADE_DURATION;
    // Only a fresh, long blindness (as from a flash) triggers the effect.
    private static final int BLINDNESS_THRESHOLD = TOTAL_DURATION - 60;

    private static final float PURE_WHITE_PHASE = 0.3f;

    private static final float MAX_GHOST_ALPHA = 0.85f;
    private static final float GHOST_RISE_END = 0.25f;
    private static final float GHOST_FALL_START = 0.85f;

    private static int flashTicks = 0;
    /**
     * Holds whether the player was blind last tick; only a change from not blind to blind can
     * start the effect, so blindness that stays on or is renewed without lapsing fires once.
     */
    private static boolean hadBlindness = false;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no player all state resets, so render stops and no countdown carries into the
            // next world.
            if (client.player == null) {
                hadBlindness = false;
                flashTicks = 0;
                return;
            }

            MobEffectInstance blind = client.player.getEffect(MobEffects.BLINDNESS);
            boolean hasBlind = blind != null;

            if (hasBlind && !hadBlindness && blind.getDuration() >= BLINDNESS_THRESHOLD) {
                flashTicks = TOTAL_DURATION;
                // Capture the world now; the overlay draws this stored texture for the whole window.
                FlashGhostCapture.capture(client);
            }

            hadBlindness = hasBlind;

            if (flashTicks > 0) {
                // The countdown drops on the same tick it is set, so the first frame already sees
                // 139 ticks left and progress 1/140.
                flashTicks--;
            }
        });
    }

    public static void render(GuiGraphicsExtractor graphics) {
        if (flashTicks <= 0) return;

        // For example, 105 ticks left gives 1 - 105/140 = 0.25, the point where the ghost's rise
        // ends.
        float progress = 1.0f - (float) flashTicks / TOTAL_DURATION;
        int w = graphics.guiWidth();
        int h = graphics.guiHeight();

        // 1) Ghost: the captured world stretched over the screen, modulated by the
        //    trapezoid ghost alpha (rise, hold, fall).
        if (FlashGhostCapture.isReady()) {
            float ghostAlpha;
            if (progress < GHOST_RISE_END) {
                ghostAlpha = MAX_GHOST_ALPHA * (progress / GHOST_RISE_END);
            } else if (progress < GHOST_FALL_START) {
                ghostAlpha = MAX_GHOST_ALPHA;
            } else {
                // t runs from 0 at progress 0.85 to 1 at progress 1, fading the ghost over the
                // last 21 ticks; progress 0.925 gives t = 0.5 and alpha 0.425.
                float t = (progress - GHOST_FALL_START) / (1.0f - GHOST_FALL_START);
                ghostAlpha = MAX_GHOST_ALPHA * (1.0f - t);
            }

            // White RGB with the alpha in the top byte leaves the texture's colours as they are
            // and changes only opacity; at full strength 0.85 * 255 rounds to 217.
            int ghostColor = (Math.round(ghostAlpha * 255f) << 24) | 0xFFFFFF;

            // The whole capture, at whatever pixel size it was taken, is stretched over the
            // GUI-sized w by h rectangle.
            graphics.blit(
                    RenderPipelines.GUI_TEXTURED,
                    FlashGhostCapture.textureId(),
                    0, 0, 0f, 0f,
                    w, h,
                    FlashGhostCapture.width(),
                    FlashGhostCapture.height(),
                    FlashGhostCapture.width(),
                    FlashGhostCapture.height(),
                    ghostColor
            );

        }

        // 2) Pure-white whiteout, drawn OVER the ghost: holds fully opaque for
        //    PURE_WHITE_PHASE, then fades out as the ghost appears.
        float whiteAlpha;
        // The white stays opaque for the first 42 ticks (0.3 * 140), hiding the ghost until it has
        // reached full alpha; progress 0.65 gives t = 0.5 and alpha 128.
        if (progress < PURE_WHITE_PHASE) {
            whiteAlpha = 1.0f;
        } else {
            float t = (progress - PURE_WHITE_PHASE) / (1.0f - PURE_WHITE_PHASE);
            whiteAlpha = 1.0f - t;
        }

        int alpha = Math.round(whiteAlpha * 255f);
        int color = (alpha << 24) | 0xFFFFFF;

        graphics.fill(0, 0, w, h, color);
    }

}
