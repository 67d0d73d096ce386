// Stand-in for Minecraft's FoodData (not the game's code): the player's hunger bar.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public boolean needsFood() { return foodLevel < 20; }

    public void eat(FoodProperties food) { foodLevel = Math.min(20, foodLevel + food.nutrition()); }
}
