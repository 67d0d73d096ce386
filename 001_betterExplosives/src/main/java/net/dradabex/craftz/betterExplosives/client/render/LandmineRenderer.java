/*
 * Draws a landmine entity as the landmine item model, lifted slightly and turned 90 degrees about
 * the vertical axis. It extends the plain entity renderer and resolves the item model itself on
 * every submit, using the resolver taken from the renderer context.
 */
package net.dradabex.craftz.betterExplosives.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.dradabex.craftz.betterExplosives.entity.LandmineEntity;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

public class LandmineRenderer extends EntityRenderer<LandmineEntity, EntityRenderState> {

    /**
     * The resolver is obtained once from the context. submit uses it to turn an item stack into
     * drawable render state.
     */
    private final ItemModelResolver itemModelResolver;

    public LandmineRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemModelResolver = context.getItemModelResolver();
    }

    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    @Override
    public void extractRenderState(LandmineEntity entity, EntityRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
    }

    @Override
    public void submit(EntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        poseStack.pushPose();

        RenderCompat.rotate(poseStack, Axis.YP.rotationDegrees(90.0F));

        // A new state and stack are built on each call, so the model drawn is the registered
        // landmine item whatever the entity holds.
        ItemStackRenderState itemState = new ItemStackRenderState();
        // This check runs only when the JVM has assertions enabled.
        assert Minecraft.getInstance().player != null;
        itemModelResolver.updateForNonLiving(itemState,
                new ItemStack(ExplosivesItems.LANDMINE),
                ItemDisplayContext.NONE,
                Minecraft.getInstance().player);
        // The yaw above leaves the vertical axis unchanged, so this still lifts the model 0.28
        // blocks straight up.
        poseStack.translate(0d, 0.28d, 0d);
        itemState.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);

        poseStack.popPose();
    }
}
