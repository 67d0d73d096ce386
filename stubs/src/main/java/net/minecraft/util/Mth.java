// Stand-in for Minecraft's Mth (not the game's code): small maths helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static float lerp(float t, float a, float b) { return a + t * (b - a); }

    public static double lerp(double t, double a, double b) { return a + t * (b - a); }

    public static int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }

    public static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }

    public static double clamp(double v, double min, double max) { return Math.max(min, Math.min(max, v)); }

    /**
     * This is exact here; the game's Mth.atan2 is a table-based approximation.
     */
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
}
