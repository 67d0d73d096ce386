// Stand-in for Minecraft's EntityRendererProvider (not the game's code): makes an entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    class Context {
        private final ItemModelResolver itemModelResolver = new ItemModelResolver();

        public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
    }
}
