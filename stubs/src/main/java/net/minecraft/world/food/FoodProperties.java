// Stand-in for Minecraft's FoodProperties (not the game's code): whether a food can be eaten on a full hunger bar.
package net.minecraft.world.food;

public record FoodProperties(boolean canAlwaysEat) {
}
