/*
 * Gives the nuclear explosion entity a renderer that draws nothing. createRenderState supplies the
 * empty NuclearExplosionRenderState, the base class fills its common fields, and submit ignores
 * all of them, so the entity never appears on screen.
 */
package net.dradabex.craftz.betterExplosives.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.dradabex.craftz.betterExplosives.entity.NuclearExplosionEntity;

import org.jspecify.annotations.NonNull;

public class NuclearExplosionRenderer extends EntityRenderer<NuclearExplosionEntity, NuclearExplosionRenderState> {

    public NuclearExplosionRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public NuclearExplosionRenderState createRenderState() {
        return new NuclearExplosionRenderState();
    }

    @Override
    public void submit(NuclearExplosionRenderState state, PoseStack poseStack, @NonNull SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
        // Draws nothing for this entity.
    }
}
