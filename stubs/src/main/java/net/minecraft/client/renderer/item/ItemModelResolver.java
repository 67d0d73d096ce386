// Stand-in for Minecraft's ItemModelResolver (not the game's code): puts an item stack into a render state.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
    public void updateForNonLiving(ItemStackRenderState output, ItemStack stack, ItemDisplayContext displayContext, Entity entity) {
        output.stack = stack;
        output.displayContext = displayContext;
    }
}
