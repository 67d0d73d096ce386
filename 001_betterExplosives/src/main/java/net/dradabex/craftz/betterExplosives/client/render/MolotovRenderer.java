/*
 * Renders a thrown molotov as its item model turned to face the camera and spun about its own
 * axis. The spin angle lives on the renderer rather than in any render state. Each submit call
 * advances it and then applies it after a fixed turn and the camera rotation.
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
import net.dradabex.craftz.betterExplosives.entity.MolotovEntity;

import org.jspecify.annotations.NonNull;

public class MolotovRenderer extends ThrownItemRenderer<MolotovEntity> {
    /**
     * Grows by 5 degrees on every submit call, so the spin speed follows how often frames are
     * drawn, not game ticks.
     */
    private float rotation = 0;

    public MolotovRenderer(EntityRendererProvider.Context context) {
        super(context, 1.0f, false);
    }

    @Override
    public void submit(ThrownItemRenderState state, PoseStack poseStack, @NonNull SubmitNodeCollector submitNodeCollector, CameraRenderState cameraState) {
        rotation += 5;

        poseStack.pushPose();
        poseStack.scale(1.0f, 1.0f, 1.0f);

        // A fixed -90 degree turn about Y, then the camera orientation so the item faces the
        // viewer, then the spin about negative Z.
        RenderCompat.rotate(poseStack, Axis.YP.rotationDegrees(-90.0f));
        RenderCompat.rotate(poseStack, cameraState.orientation);
        RenderCompat.rotate(poseStack, Axis.ZN.rotationDegrees(rotation));

        // Draws the item at this pose, using the light and outline values from the state.
        state.item.submit(poseStack, submitNodeCollector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
    }
}
