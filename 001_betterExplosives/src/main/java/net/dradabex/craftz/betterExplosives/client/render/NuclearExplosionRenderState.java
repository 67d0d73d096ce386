/*
 * Empty render state for the nuclear explosion entity; it adds no fields.
 */
package net.dradabex.craftz.betterExplosives.client.render;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class NuclearExplosionRenderState extends EntityRenderState {
}
