/*
 * Thrown-item state holding the interpolated yaw and pitch, in degrees, that the bomb renderers
 * fill and then read.
 */
package net.dradabex.craftz.betterExplosives.client.render;

import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;

public class SmallBombRenderState extends ThrownItemRenderState {
    public float yaw = 0.0F;
    public float pitch = 0.0F;
}
