// Stand-in for Minecraft's ModelManager (not the game's code): the fluid models, water's still sprite at a fixed atlas cell.
package net.minecraft.client.resources.model;

import java.util.Map;

import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.block.FluidStateModelSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.world.level.material.Fluids;

public class ModelManager {
    /**
     * Only water has a model here, so other fluids get null; the game also models lava.
     */
    private final FluidStateModelSet fluidStateModelSet = new FluidStateModelSet(Map.of(
            Fluids.WATER, new FluidModel(new Material.Baked(new TextureAtlasSprite(0.5f, 0.5625f, 0.25f, 0.3125f)))));

    public FluidStateModelSet getFluidStateModelSet() { return fluidStateModelSet; }
}
