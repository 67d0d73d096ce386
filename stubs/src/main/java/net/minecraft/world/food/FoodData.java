// Stand-in for Minecraft's FoodData (not the game's code): the player's hunger bar; nothing in the stand-in drains it, so it stays full.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public boolean needsFood() { return foodLevel < 20; }
}
