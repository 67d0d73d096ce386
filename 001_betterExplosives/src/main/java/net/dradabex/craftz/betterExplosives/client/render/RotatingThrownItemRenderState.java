/*
 * Thrown-item state with a moving flag that SmokeGrenadeRenderer sets and checks before spinning.
 */
package net.dradabex.craftz.betterExplosives.client.render;

import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;

public class RotatingThrownItemRenderState extends ThrownItemRenderState {
    public boolean moving = true;
}
