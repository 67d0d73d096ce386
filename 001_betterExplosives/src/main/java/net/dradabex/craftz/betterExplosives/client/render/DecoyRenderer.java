/*
 * Renders a thrown decoy as its item model with one fixed 90-degree turn about the vertical axis
 * and no camera-relative rotation. It therefore keeps the same world orientation from every
 * viewpoint.
 */
package net.dradabex.craftz.betterExplosives.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.dradabex.craftz.betterExplosives.entity.DecoyEntity;

import org.jspecify.annotations.NonNull;

public class DecoyRenderer extends ThrownItemRenderer<DecoyEntity> {

    public DecoyRenderer(EntityRendererProvider.Context context) {
        // The item scale is 1.0, and false leaves the item lit by its surroundings rather than
        // drawn full-bright.
        super(context, 1.0F, false);
    }

    @Override
    public void submit(ThrownItemRenderState state, PoseStack poseStack, @NonNull SubmitNodeCollector collector, CameraRenderState camera) {
        // Push and pop keep the turn local to this item.
        poseStack.pushPose();
        RenderCompat.rotate(poseStack, Axis.YP.rotationDegrees(90.0F));
        state.item.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
    }
}
