// Stand-in for Minecraft's container sync packets (not the game's code): a menu's slot items and shared numbers.
package net.minecraft.network.protocol.game;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record ClientboundContainerSetContentPacket(int containerId, List<ItemStack> items, int[] data) {
}
