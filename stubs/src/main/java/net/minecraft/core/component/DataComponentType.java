// Stand-in for Minecraft's DataComponentType (not the game's code): a named key of an item component.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
