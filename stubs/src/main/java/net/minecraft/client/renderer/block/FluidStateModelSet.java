// Stand-in for Minecraft's FluidStateModelSet (not the game's code): the model of each fluid.
package net.minecraft.client.renderer.block;

import java.util.Map;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class FluidStateModelSet {
    private final Map<Fluid, FluidModel> models;

    public FluidStateModelSet(Map<Fluid, FluidModel> models) { this.models = models; }

    public FluidModel get(FluidState state) { return models.get(state.getType()); }
}
