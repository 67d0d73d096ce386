/*
 * Renders a thrown dynamite entity as its item model. The model faces the camera and tumbles by an
 * angle that grows by 5 degrees on each draw.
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
import net.dradabex.craftz.betterExplosives.entity.DynamiteEntity;

import org.jspecify.annotations.NonNull;

public class DynamiteRenderer extends ThrownItemRenderer<DynamiteEntity> {

    /**
     * The angle belongs to the renderer instance, so each dynamite it draws reads and advances the
     * same value.
     */
    private float rotation = 0;

    public DynamiteRenderer(EntityRendererProvider.Context context) {
        super(context, 1.0F, false);
    }

    @Override
    public void submit(ThrownItemRenderState state, PoseStack poseStack, @NonNull SubmitNodeCollector collector, CameraRenderState camera) {
        rotation = rotation + 5;

        poseStack.pushPose();
        poseStack.scale(1.0f, 1.0f, 1.0f);
        // The camera orientation keeps the flat item facing the viewer.
        RenderCompat.rotate(poseStack, camera.orientation);
        // The spin about negative X is applied to the model before the camera turn, so the item
        // rolls end over end on screen.
        RenderCompat.rotate(poseStack, Axis.XN.rotationDegrees(rotation));

        state.item.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
    }
}
