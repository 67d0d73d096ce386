// Stand-in for Minecraft's FoodProperties (not the game's code): what a food gives and whether it needs hunger.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
}
