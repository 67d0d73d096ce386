// Stand-in for Minecraft's ItemInstance (not the game's code): an item with its components.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;

public interface ItemInstance {
    boolean is(Item item);

    <T> T getOrDefault(DataComponentType<T> type, T fallback);

    default int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }
}
