// Stand-in for Minecraft's FeatureFlagSet (not the game's code).
package net.minecraft.world.flag;

public record FeatureFlagSet() {
}
