// Stand-in for Minecraft's EntityRenderers (not the game's code): one renderer per entity type, made when registered.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRenderer<?, ?>> RENDERERS = new HashMap<>();

    private EntityRenderers() {}

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        RENDERERS.put(type, provider.create(new EntityRendererProvider.Context()));
    }

    // Stand-in for one frame's pass over an entity: camera at the origin, so submits come out in world coordinates.
    @SuppressWarnings("unchecked")
    public static <T extends Entity> void submit(T entity, SubmitNodeCollector collector) {
        EntityRenderer<T, EntityRenderState> renderer = (EntityRenderer<T, EntityRenderState>) RENDERERS.get(entity.getType());
        if (renderer == null) throw new IllegalStateException("No entity renderer registered for " + entity.getType());
        EntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState(entity, state, 1f);
        PoseStack poseStack = new PoseStack();
        poseStack.translate(state.x, state.y, state.z);
        renderer.submit(state, poseStack, collector, new CameraRenderState());
    }
}
