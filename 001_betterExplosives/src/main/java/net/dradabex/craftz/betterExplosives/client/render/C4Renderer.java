/*
 * Draws a placed C4 entity as its item model, turned to lie against the block face it was stuck
 * to. createRenderState supplies a C4RenderState, and extractRenderState copies the entity's face
 * and facing into it each frame. submit then reads those two fields to choose the rotation before
 * drawing the item itself.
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
import net.dradabex.craftz.betterExplosives.entity.C4Entity;

import org.jspecify.annotations.NonNull;

public class C4Renderer extends ThrownItemRenderer<C4Entity> {

    public C4Renderer(EntityRendererProvider.Context context) {
        super(context, 1.0F, false);
    }

    @Override
    public ThrownItemRenderState createRenderState() {
        return new C4RenderState();
    }

    @Override
    public void extractRenderState(C4Entity entity, ThrownItemRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // The fields are filled only when the state is the C4 subtype created above.
        if (state instanceof C4RenderState c4) {
            c4.face = entity.getFace();
            c4.facing = entity.getFacing();
        }
    }

    @Override
    public void submit(ThrownItemRenderState state, PoseStack poseStack, @NonNull SubmitNodeCollector collector, CameraRenderState camera) {
        // Any other state type is skipped, and nothing is drawn for it.
        if (!(state instanceof C4RenderState c4)) return;

        poseStack.pushPose();
        // Rotate so the C4 sits flush against the face it was placed on.
        switch (c4.face) {
            // UP turns by 90 degrees plus the horizontal facing, so NORTH (toYRot 180) gives 270
            // degrees. DOWN applies the same turn and then flips the model upside down about X.
            case UP -> RenderCompat.rotate(poseStack, Axis.YP.rotationDegrees(90.0F + c4.facing.toYRot()));
            case DOWN -> {
                RenderCompat.rotate(poseStack, Axis.YP.rotationDegrees(90.0F + c4.facing.toYRot()));
                RenderCompat.rotate(poseStack, Axis.XP.rotationDegrees(180.0F));
            }
            // Side faces: rotate around Y to the face's direction, turned by 180°.
            default -> RenderCompat.rotate(poseStack, Axis.YP.rotationDegrees(c4.face.toYRot() + 180.0F));
        }
        c4.item.submit(poseStack, collector, c4.lightCoords, OverlayTexture.NO_OVERLAY, c4.outlineColor);
        // Popping restores the pose so these rotations do not carry over into later renders.
        poseStack.popPose();
    }
}
