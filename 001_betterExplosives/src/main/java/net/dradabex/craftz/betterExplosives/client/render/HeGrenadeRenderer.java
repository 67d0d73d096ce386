/*
 * Renders an HE grenade as its item model, facing the camera and tumbling about its X axis.
 * extractRenderState stores a moving flag in a RotatingThrownItemRenderState, and submit adds to
 * the spin only when that flag is set.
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
import net.dradabex.craftz.betterExplosives.entity.HeGrenadeEntity;

import org.jspecify.annotations.NonNull;

public class HeGrenadeRenderer extends ThrownItemRenderer<HeGrenadeEntity> {

    /**
     * There is one angle for the whole renderer, so all HE grenades it draws share it. It changes
     * only in submit, by 5 degrees per call while the drawn grenade is moving.
     */
    private float rotation = 0;

    public HeGrenadeRenderer(EntityRendererProvider.Context context) {
        super(context, 1.0f, false);
    }

    @Override
    public ThrownItemRenderState createRenderState() {
        // The subtype is needed so the moving flag can pass from extractRenderState to submit.
        return new RotatingThrownItemRenderState();
    }

    @Override
    public void extractRenderState(HeGrenadeEntity entity, ThrownItemRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        if (state instanceof RotatingThrownItemRenderState rt) {
            // Squared length avoids a square root. The threshold 0.00001 matches a speed of about
            // 0.0032 blocks per tick.
            rt.moving = entity.getDeltaMovement().lengthSqr() > 0.00001D;
        }
    }

    @Override
    public void submit(ThrownItemRenderState state, PoseStack poseStack, @NonNull SubmitNodeCollector collector, CameraRenderState camera) {
        // When the grenade is at rest, the angle is left as it is, and the grenade is still drawn
        // with the shared value.
        if (state instanceof RotatingThrownItemRenderState rt && rt.moving) {
            rotation = rotation + 5;
        }

        poseStack.pushPose();
        poseStack.scale(1.0f, 1.0f, 1.0f);
        RenderCompat.rotate(poseStack, camera.orientation);
        RenderCompat.rotate(poseStack, Axis.XN.rotationDegrees(rotation));

        state.item.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
    }
}
