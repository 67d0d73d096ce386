package net.dradabex.craftz.betterExplosives.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.dradabex.craftz.betterExplosives.entity.SmallBombEntity;

import org.jspecify.annotations.NonNull;

/**
 * Draws the small bomb item tilted, then oriented by the entity's interpolated rotation.
 */
public class SmallBombRenderer extends ThrownItemRenderer<SmallBombEntity> {

    public SmallBombRenderer(EntityRendererProvider.Context context) {
        // Scale 1.0 with normal, not full-bright, lighting.
        super(context, 1.0f, false);
    }

    @Override
    public ThrownItemRenderState createRenderState() {
        // Must be a SmallBombRenderState, because submit only draws inside its instanceof branch.
        return new SmallBombRenderState();
    }

    @Override
    public void extractRenderState(SmallBombEntity entity, ThrownItemRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);

        if (state instanceof SmallBombRenderState smallBombRenderState) {
            // Blends the previous tick's yaw toward the current one. For example, yRotO 90, yRot
            // 100 and partialTick 0.3 give 93.
            smallBombRenderState.yaw = Mth.lerp(partialTick, entity.yRotO, entity.getYRot());
            smallBombRenderState.pitch = Mth.lerp(partialTick, entity.xRotO, entity.getXRot());
        }
    }

    @Override
    public void submit(ThrownItemRenderState state, PoseStack poseStack, @NonNull SubmitNodeCollector submitNodeCollector, CameraRenderState cameraState) {
        if (state instanceof SmallBombRenderState smallBombRenderState) {
            poseStack.pushPose();
            // The order matters: yaw and pitch act inside the frame left by the 220° tilt.
            RenderCompat.rotate(poseStack, Axis.XP.rotationDegrees(220.0F));
            RenderCompat.rotate(poseStack, Axis.ZP.rotationDegrees(smallBombRenderState.yaw));
            RenderCompat.rotate(poseStack, Axis.YP.rotationDegrees(smallBombRenderState.pitch));
            state.item.submit(poseStack, submitNodeCollector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
            poseStack.popPose();
            return;
        }

    }
}
