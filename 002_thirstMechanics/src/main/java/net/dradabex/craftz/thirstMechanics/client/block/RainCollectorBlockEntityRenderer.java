/*
 * Draws the water inside a rain collector as a translucent box whose height follows the block
 * entity's fill level. extractRenderState copies the water percentage and the filter flag into a
 * State snapshot. submit later reads only that snapshot, so extraction must run before it each
 * frame. submit skips empty tanks, works out the surface height, picks a tint by filter presence
 * and looks up the still-water sprite for UVs. It then queues a lambda that emits one top quad and
 * each vertical side twice with opposite normals, so the sides show from inside and outside the
 * tank.
 */
package net.dradabex.craftz.thirstMechanics.client.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.thirstMechanics.block.RainCollectorBlockEntity;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.jspecify.annotations.NonNull;

/**
 * Renderer BER que dibuja el interior del tanque.
 */
public class RainCollectorBlockEntityRenderer implements BlockEntityRenderer<RainCollectorBlockEntity, RainCollectorBlockEntityRenderer.State> {

    // Estado para cargar datos
    public static class State extends BlockEntityRenderState {
        /**
         * Starts at 0, so a snapshot that was never filled draws nothing, because submit returns
         * early for values of 0 or below.
         */
        public int waterPercent = 0;
        /**
         * Chooses between the two tints in submit; it has no effect on the geometry.
         */
        public boolean hasFilter = false;
    }

    // Dimensiones internas del tanque
    private static final float TANK_MIN_X = 3.0F / 16.0F;
    /**
     * The horizontal bounds run from 3/16 to 13/16, a 10-pixel square centred in the block, in
     * block-local units from 0 to 1.
     */
    private static final float TANK_MAX_X = 13.0F / 16.0F;
    private static final float TANK_MIN_Z = 3.0F / 16.0F;
    private static final float TANK_MAX_Z = 13.0F / 16.0F;
    /**
     * The water height is interpolated between this floor (0.03125 blocks) and the top at 6/16
     * (0.375 blocks).
     */
    private static final float TANK_MIN_Y = 0.5F / 16.0F;  // Fondo
    private static final float TANK_MAX_Y = 6.0F / 16.0F;  // Tope máximo

    @Override
    public @NonNull State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(
            @NonNull RainCollectorBlockEntity blockEntity,
            @NonNull State state,
            float partialTicks,
            @NonNull Vec3 cameraPosition,
            @Nullable ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        // Fills the base render-state data, including the break-progress overlay passed in, before
        // the tank-specific fields are added.
        BlockEntityRenderState.extractBase(blockEntity, state, breakProgress);
        // The height math in submit treats this as a percentage from 0 to 100, and nothing here
        // clamps it, so a value above 100 would raise the surface past TANK_MAX_Y.
        state.waterPercent = blockEntity.getWaterPercent();
        state.hasFilter = blockEntity.hasFilter();
    }

    @Override
    public void submit(State state, @NonNull PoseStack poseStack, @NonNull SubmitNodeCollector submitNodeCollector, @NonNull CameraRenderState camera) {
        // An empty tank, or a negative percentage, emits no geometry at all rather than a flat
        // box.
        if (state.waterPercent <= 0) {
            return;
        }

        // Dividing by the float 100.0F avoids integer truncation to 0. For example, 50% gives
        // 0.03125 + 0.34375 × 0.5 = 0.203125, and 100% gives exactly 0.375.
        float waterY = TANK_MIN_Y + (TANK_MAX_Y - TANK_MIN_Y) * (state.waterPercent / 100.0F);

        // Margen respecto a las paredes del tanque
        float margin = 0.01F;

        // Insetting the sides by 0.01 keeps the water faces off the planes of the tank walls. The
        // top face at waterY is not inset.
        float minX = TANK_MIN_X + margin;
        float maxX = TANK_MAX_X - margin;
        float minZ = TANK_MIN_Z + margin;
        float maxZ = TANK_MAX_Z - margin;
        float bottomY = TANK_MIN_Y + margin;

        // Colores según si tiene filtro
        float r, g, b, a;
        // Both tints share an alpha of 0.75. The filtered one is bluer (b 0.9 against 0.65), so
        // players can see whether a filter is fitted.
        if (state.hasFilter) {
            r = 0.2F;
            g = 0.5F;
            b = 0.9F;
            a = 0.75F;
        } else {
            r = 0.25F;
            g = 0.55F;
            b = 0.65F;
            a = 0.75F;
        }

        // Obtener sprite del agua para UVs correctos
        TextureAtlasSprite waterSprite = null;
        // Any exception from the model lookup leaves waterSprite null, and the UV fallback below
        // then takes over instead of aborting the frame.
        try {
            FluidState fluidState = Fluids.WATER.defaultFluidState();
            // The still sprite of default water supplies the atlas coordinates. Without it, the
            // UVs would sample an arbitrary region of the atlas.
            waterSprite = Minecraft.getInstance().getModelManager().getFluidStateModelSet().get(fluidState).stillMaterial().sprite();
        } catch (Exception e) {
            // Fallback a UVs por defecto si no se puede obtener el sprite
        }

        // With a sprite, the UVs cover exactly that sprite's region of the atlas. Without one,
        // they span the full 0 to 1 range of the bound texture.
        float uMin = waterSprite != null ? waterSprite.getU0() : 0.0F;
        float uMax = waterSprite != null ? waterSprite.getU1() : 1.0F;
        float vMin = waterSprite != null ? waterSprite.getV0() : 0.0F;
        float vMax = waterSprite != null ? waterSprite.getV1() : 1.0F;

        // Submitir geometrías personalizadas
        // Overlay 10485760 = sin overlay, luz 15728880 = brillo máximo
        submitNodeCollector.submitCustomGeometry(
                poseStack,
                RenderTypes.translucentMovingBlock(),
                (pose, buffer) -> {
                    // The pose matrix turns the block-local coordinates below into the block's
                    // place in the world. The lambda reads the bounds, UVs and colour captured
                    // when submit ran.
                    Matrix4f matrix = pose.pose();

                    // Cara superior Visible desde arriba
                    buffer.addVertex(matrix, minX, waterY, minZ).setColor(r, g, b, a).setUv(uMin, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 1, 0);
                    // This is the single top quad, with u following X and v following Z. No bottom
                    // quad is emitted anywhere in this lambda, so the box is open underneath.
                    buffer.addVertex(matrix, minX, waterY, maxZ).setColor(r, g, b, a).setUv(uMin, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 1, 0);
                    buffer.addVertex(matrix, maxX, waterY, maxZ).setColor(r, g, b, a).setUv(uMax, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 1, 0);
                    buffer.addVertex(matrix, maxX, waterY, minZ).setColor(r, g, b, a).setUv(uMax, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 1, 0);

                    // Cara NORTE (lado externo)
                    buffer.addVertex(matrix, minX, bottomY, minZ).setColor(r, g, b, a).setUv(uMin, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, -1);
                    // On this outward face, the lower vertices take vMax and the upper ones take
                    // vMin, so the texture runs top to bottom as on the other sides.
                    buffer.addVertex(matrix, maxX, bottomY, minZ).setColor(r, g, b, a).setUv(uMax, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, -1);
                    buffer.addVertex(matrix, maxX, waterY, minZ).setColor(r, g, b, a).setUv(uMax, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, -1);
                    buffer.addVertex(matrix, minX, waterY, minZ).setColor(r, g, b, a).setUv(uMin, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, -1);

                    // Cara norte Visible desde el sur
                    buffer.addVertex(matrix, minX, waterY, minZ).setColor(r, g, b, a).setUv(uMin, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, 1);
                    // The same four corners in reverse winding with a +Z normal form the inner
                    // copy of the north wall, which is what a viewer inside the tank looks at.
                    buffer.addVertex(matrix, maxX, waterY, minZ).setColor(r, g, b, a).setUv(uMax, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, 1);
                    buffer.addVertex(matrix, maxX, bottomY, minZ).setColor(r, g, b, a).setUv(uMax, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, 1);
                    buffer.addVertex(matrix, minX, bottomY, minZ).setColor(r, g, b, a).setUv(uMin, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, 1);

                    // Cara SUR (lado externo)
                    buffer.addVertex(matrix, maxX, bottomY, maxZ).setColor(r, g, b, a).setUv(uMin, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, 1);
                    // On the south outer face, u runs from maxX down to minX, mirroring the north
                    // face so the texture reads left to right from outside.
                    buffer.addVertex(matrix, minX, bottomY, maxZ).setColor(r, g, b, a).setUv(uMax, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, 1);
                    buffer.addVertex(matrix, minX, waterY, maxZ).setColor(r, g, b, a).setUv(uMax, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, 1);
                    buffer.addVertex(matrix, maxX, waterY, maxZ).setColor(r, g, b, a).setUv(uMin, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, 1);

                    // Cara SUR Visible desde el norte
                    buffer.addVertex(matrix, maxX, waterY, maxZ).setColor(r, g, b, a).setUv(uMin, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, -1);
                    // This is the inner south copy, reversed against the quad above, with its
                    // normal pointing back toward the centre of the tank.
                    buffer.addVertex(matrix, minX, waterY, maxZ).setColor(r, g, b, a).setUv(uMax, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, -1);
                    buffer.addVertex(matrix, minX, bottomY, maxZ).setColor(r, g, b, a).setUv(uMax, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, -1);
                    buffer.addVertex(matrix, maxX, bottomY, maxZ).setColor(r, g, b, a).setUv(uMin, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 0, 0, -1);

                    // Cara OESTE (lado externo)
                    buffer.addVertex(matrix, minX, bottomY, maxZ).setColor(r, g, b, a).setUv(uMin, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, -1, 0, 0);
                    // The west outer face sits at minX with a −X normal. Its u runs from maxZ to
                    // minZ when seen from outside.
                    buffer.addVertex(matrix, minX, bottomY, minZ).setColor(r, g, b, a).setUv(uMax, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, -1, 0, 0);
                    buffer.addVertex(matrix, minX, waterY, minZ).setColor(r, g, b, a).setUv(uMax, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, -1, 0, 0);
                    buffer.addVertex(matrix, minX, waterY, maxZ).setColor(r, g, b, a).setUv(uMin, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, -1, 0, 0);

                    // Cara OESTE Visible desde el este
                    buffer.addVertex(matrix, minX, waterY, maxZ).setColor(r, g, b, a).setUv(uMin, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 1, 0, 0);
                    // This is the inner west copy with a +X normal. Dropping it would leave the
                    // west wall invisible to a camera inside the box.
                    buffer.addVertex(matrix, minX, waterY, minZ).setColor(r, g, b, a).setUv(uMax, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 1, 0, 0);
                    buffer.addVertex(matrix, minX, bottomY, minZ).setColor(r, g, b, a).setUv(uMax, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 1, 0, 0);
                    buffer.addVertex(matrix, minX, bottomY, maxZ).setColor(r, g, b, a).setUv(uMin, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 1, 0, 0);

                    // Cara ESTE (lado externo)
                    buffer.addVertex(matrix, maxX, bottomY, minZ).setColor(r, g, b, a).setUv(uMin, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 1, 0, 0);
                    // The east outer face sits at maxX with a +X normal. Its vertex order is
                    // chosen so the front face points away from the tank centre.
                    buffer.addVertex(matrix, maxX, bottomY, maxZ).setColor(r, g, b, a).setUv(uMax, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, 1, 0, 0);
                    buffer.addVertex(matrix, maxX, waterY, maxZ).setColor(r, g, b, a).setUv(uMax, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 1, 0, 0);
                    buffer.addVertex(matrix, maxX, waterY, minZ).setColor(r, g, b, a).setUv(uMin, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, 1, 0, 0);
                    // Cara ESTE Visible desde el oeste
                    buffer.addVertex(matrix, maxX, waterY, minZ).setColor(r, g, b, a).setUv(uMin, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, -1, 0, 0);
                    // This inner east face with a −X normal completes the last pair. The lambda
                    // emits six quads in total: the top and five vertical faces.
                    buffer.addVertex(matrix, maxX, waterY, maxZ).setColor(r, g, b, a).setUv(uMax, vMin).setOverlay(10485760).setLight(15728880).setNormal(pose, -1, 0, 0);
                    buffer.addVertex(matrix, maxX, bottomY, maxZ).setColor(r, g, b, a).setUv(uMax, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, -1, 0, 0);
                    buffer.addVertex(matrix, maxX, bottomY, minZ).setColor(r, g, b, a).setUv(uMin, vMax).setOverlay(10485760).setLight(15728880).setNormal(pose, -1, 0, 0);
                }
        );
    }
}
