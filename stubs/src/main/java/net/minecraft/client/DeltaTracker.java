// Stand-in for Minecraft's DeltaTracker (not the game's code): how far the frame is between two ticks.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {
    DeltaTracker ZERO = runsNormally -> 0f;

    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
