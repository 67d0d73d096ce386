// Stand-in for Minecraft's FluidState (not the game's code).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) { this.fluid = fluid; }

    public Fluid getType() { return fluid; }

    public boolean is(TagKey<Fluid> tag) { return fluid.is(tag); }

    public boolean isEmpty() { return fluid == Fluids.EMPTY; }
}
