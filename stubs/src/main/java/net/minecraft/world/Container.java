// Stand-in for Minecraft's Container (not the game's code): numbered item slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        if (stack.isEmpty()) return ItemStack.EMPTY;
        ItemStack taken = stack.copy();
        taken.setCount(Math.min(amount, stack.getCount()));
        stack.shrink(taken.getCount());
        if (stack.isEmpty()) setItem(slot, ItemStack.EMPTY);
        return taken;
    }

    default void setChanged() {}

    default boolean stillValid(Player player) { return true; }
}
