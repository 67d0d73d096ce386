// Stand-in for Minecraft's RandomSource (not the game's code): a seeded random generator.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(long seed) { this.random = new Random(seed); }

    public static RandomSource create() { return new RandomSource(System.nanoTime()); }

    public float nextFloat() { return random.nextFloat(); }

    public double nextDouble() { return random.nextDouble(); }

    public int nextInt(int bound) { return random.nextInt(bound); }

    public boolean nextBoolean() { return random.nextBoolean(); }

    public double nextGaussian() { return random.nextGaussian(); }
}
