// Stand-in for Minecraft's ContainerHelper (not the game's code): saves and loads a container's non-empty slots as item ids and counts.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ContainerHelper {
    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.isEmpty()) continue;
            // Only id and count are written here; the game also saves each stack's components, so
            // damage or custom data is lost on reload in this stub.
            output.putString("Items." + i + ".id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            output.putInt("Items." + i + ".count", stack.getCount());
        }
    }

    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        for (int i = 0; i < items.size(); i++) {
            int count = input.getInt("Items." + i + ".count").orElse(0);
            int slot = i;
            input.getString("Items." + i + ".id").ifPresent(id -> items.set(slot, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)), count)));
        }
    }
}
