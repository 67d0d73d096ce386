// Stand-in for Minecraft's UseRemainder (not the game's code): what is left once an item is used up.
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStackTemplate;

public record UseRemainder(ItemStackTemplate convertInto) {
}
