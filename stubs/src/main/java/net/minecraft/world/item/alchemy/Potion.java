// Stand-in for Minecraft's Potion (not the game's code).
package net.minecraft.world.item.alchemy;

public record Potion(String name) {
}
