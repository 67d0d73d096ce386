package net.dradabex.craftz.betterExplosives.client.render;

import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;
import net.minecraft.core.Direction;

/**
 * Carries the placement orientation from the entity to submit(); the defaults apply until
 * extractRenderState fills them in.
 */
public class C4RenderState extends ThrownItemRenderState {
    /** The face (attached block side / direction) the C4 was placed on. */
    public Direction face = Direction.UP;
    /** The horizontal facing at placement time (only meaningful for UP/DOWN faces). */
    public Direction facing = Direction.NORTH;
}
