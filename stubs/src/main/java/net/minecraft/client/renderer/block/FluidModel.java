// Stand-in for Minecraft's FluidModel (not the game's code): the still texture a fluid is drawn with.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.sprite.Material;

public record FluidModel(Material.Baked stillMaterial) {
}
