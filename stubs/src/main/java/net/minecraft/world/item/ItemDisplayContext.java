// Stand-in for Minecraft's ItemDisplayContext (not the game's code): where an item is shown.
package net.minecraft.world.item;

public enum ItemDisplayContext { NONE, GROUND }
