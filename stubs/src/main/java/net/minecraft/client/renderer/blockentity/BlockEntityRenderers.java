// Stand-in for Minecraft's BlockEntityRenderers (not the game's code): the renderer provider of each block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

public final class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();

    private BlockEntityRenderers() {}

    public static <T extends BlockEntity, S extends BlockEntityRenderState> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) {
        PROVIDERS.put(type, provider);
    }

    // Stand-in: a new renderer for the type, or null when none is registered.
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity, S extends BlockEntityRenderState> BlockEntityRenderer<T, S> get(BlockEntityType<?> type) {
        BlockEntityRendererProvider<T, S> provider = (BlockEntityRendererProvider<T, S>) PROVIDERS.get(type);
        // The game builds these once per resource reload and reuses them.
        return provider == null ? null : provider.create(new BlockEntityRendererProvider.Context());
    }

    // Stand-in for one frame's pass over a block entity: camera at the origin, so vertices come out in world coordinates.
    public static <T extends BlockEntity> void submit(T blockEntity, SubmitNodeCollector collector) {
        BlockEntityRenderer<T, BlockEntityRenderState> renderer = get(blockEntity.getType());
        if (renderer == null) return;
        BlockEntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState(blockEntity, state, 0f, Vec3.ZERO, null);
        PoseStack poseStack = new PoseStack();
        BlockPos pos = blockEntity.getBlockPos();
        poseStack.translate(pos.getX(), pos.getY(), pos.getZ());
        renderer.submit(state, poseStack, collector, new CameraRenderState());
    }
}
