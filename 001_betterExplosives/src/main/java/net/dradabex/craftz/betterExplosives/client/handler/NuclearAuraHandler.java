package net.dradabex.craftz.betterExplosives.client.handler;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.entity.NuclearExplosionEntity;

/**
 * Client-only nuclear heat-wave aura. While a nuclear explosion is near the camera, the HUD gets
 * a warm orange-red rim "aura" that swells with proximity + the bomb's lifecycle (flash-in →
 * hold → thins as the cloud fades). Pure 2D overlay using gradient bands (strongest at the
 * screen edges, fading to a transparent centre), so it frames the view without any heavy effect.
 */
public final class NuclearAuraHandler {

    private static final int AURA_RGB = 0xF23A0A; // warm orange-red

    private NuclearAuraHandler() {}

    public static void render(GuiGraphicsExtractor g) {
        float k = currentIntensity();
        // Skips all fills when the aura would be practically invisible.
        if (k <= 0.01f) return;

        int w = g.guiWidth();
        int h = g.guiHeight();

        // Whole-screen wash so the edge band blends into a soft tint.
        g.fill(0, 0, w, h, argb(0.12f * k, AURA_RGB));

        // 22 thin bands eating inward; alpha falls off quadratically with depth.
        float edgeAlpha = 0.62f * k;
        // Bands cover 45 % of each dimension from every edge. For example, h = 240 gives bandV =
        // 108, about 4.9 px per band.
        int bandV = Math.round(h * 0.45f);
        int bandH = Math.round(w * 0.45f);
        int steps = 22;
        for (int i = 0; i < steps; i++) {
            float t0 = (float) i / steps;
            float t1 = (float) (i + 1) / steps;
            // Quadratic falloff: the outermost band gets full edgeAlpha, and the band at t0 = 0.5
            // gets a quarter of it.
            float a = edgeAlpha * (1f - t0) * (1f - t0);
            int col = argb(a, AURA_RGB);
            // Horizontal and vertical bands overlap at the corners, so corners are drawn twice and
            // come out stronger.
            g.fill(0, Math.round(t0 * bandV), w, Math.round(t1 * bandV), col); // top
            g.fill(0, h - Math.round(t1 * bandV), w, h - Math.round(t0 * bandV), col); // bottom
            g.fill(Math.round(t0 * bandH), 0, Math.round(t1 * bandH), h, col); // left
            g.fill(w - Math.round(t1 * bandH), 0, w - Math.round(t0 * bandH), h, col); // right
        }
    }

    /** 0..~1 proximity x lifecycle envelope of the strongest nearby nuclear cloud. */
    private static float currentIntensity() {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.level == null) return 0f;

        BetterExplosivesConfig.NuclearBombConfig cfg = BetterExplosivesConfig.get().nuclear_bomb;
        // Only nearby blooms count. Range is scaled to the cloud size with a small floor.
        double range = cfg.cloud_radius * 2.0 + 60.0;
        AABB box = player.getBoundingBox().inflate(range);
        List<NuclearExplosionEntity> clouds =
                mc.level.getEntitiesOfClass(NuclearExplosionEntity.class, box);

        float intensity = 0f;
        for (NuclearExplosionEntity c : clouds) {
            // Phase 0 is the detonation tick. Values from -6 to -1 fade in; for example, -3 gives
            // 0.5.
            int phase = c.tickCount - cfg.detonation_delay_ticks; // < 0 during the build-up
            float lifecycle;
            if (phase < -6) {
                lifecycle = 0f; // before detonation
            } else if (phase < 0) {
                lifecycle = (phase + 6) / 6f; // flash-in
            } else if (phase < 45) {
                lifecycle = 1f; // hold at full strength
            } else {
                // Math.max(1, ...) prevents division by zero or a negative span when the lifetime
                // is 45 ticks or less. For example, a lifetime of 245 at phase 145 gives 0.5.
                lifecycle = Mth.clamp(1f - (phase - 45f) / Math.max(1, cfg.cloud_lifetime_ticks - 45), 0f, 1f); // fade out over the cloud lifetime
            }
            if (lifecycle <= 0f) continue;

            double d = Math.sqrt(player.distanceToSqr(c));
            float prox = (float) Mth.clamp(1.0 - d / range, 0.0, 1.0);
            // Takes the maximum rather than a sum, so overlapping clouds never push the aura past
            // the strongest single one.
            intensity = Math.max(intensity, prox * lifecycle);
        }
        return intensity;
    }

    /** Pack a 0..1 opacity with the low-24-bit RGB into an ARGB int
     *  (cf. FlashOverlayHandler: {@code (alpha<<24)|RGB}). */
    private static int argb(float opacity, int rgb) {
        // The clamp keeps alpha within one byte. The rgb mask stops stray high bits from mixing
        // into the alpha byte.
        int a = Mth.clamp(Math.round(opacity * 255f), 0, 255);
        return (a << 24) | (rgb & 0xFFFFFF);
    }
}
