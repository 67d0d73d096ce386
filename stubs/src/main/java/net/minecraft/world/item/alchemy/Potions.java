// Stand-in for Minecraft's Potions (not the game's code).
package net.minecraft.world.item.alchemy;

public final class Potions {
    public static final Potion WATER = new Potion("water");

    private Potions() {}
}
