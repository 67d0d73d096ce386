// Stand-in for Minecraft's ItemUseAnimation (not the game's code).
package net.minecraft.world.item;

public enum ItemUseAnimation {
    NONE, EAT, DRINK, BOW
}
