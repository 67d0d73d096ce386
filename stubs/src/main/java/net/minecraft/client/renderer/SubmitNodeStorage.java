// Stand-in for Minecraft's SubmitNodeStorage (not the game's code): runs each submission at once and records every vertex and item.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class SubmitNodeStorage implements SubmitNodeCollector {
    public final List<Vertex> vertices = new ArrayList<>();
    public final List<ItemSubmit> items = new ArrayList<>();

    @Override
    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        renderer.render(poseStack.last(), new Recorder(renderType));
    }

    @Override
    public void submitItem(PoseStack poseStack, ItemStack stack, ItemDisplayContext displayContext, int light, int overlay, int outlineColor) {
        items.add(new ItemSubmit(new Matrix4f(poseStack.last().pose()), stack, displayContext, light, overlay, outlineColor));
    }

    public record ItemSubmit(Matrix4f pose, ItemStack stack, ItemDisplayContext displayContext, int light, int overlay, int outlineColor) {}

    public static final class Vertex {
        public final RenderType renderType;
        public final Vector3f position;
        public float red, green, blue, alpha, u, v;
        public int overlay, light;
        public Vector3f normal;

        Vertex(RenderType renderType, Vector3f position) {
            this.renderType = renderType;
            this.position = position;
        }
    }

    private final class Recorder implements VertexConsumer {
        private final RenderType renderType;
        private Vertex current;

        Recorder(RenderType renderType) { this.renderType = renderType; }

        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            // Starts a new recorded vertex without checking the previous one; Minecraft's
            // BufferBuilder throws when a vertex lacks an element its format requires.
            current = new Vertex(renderType, new Vector3f(x, y, z));
            vertices.add(current);
            return this;
        }

        @Override
        public VertexConsumer setColor(float red, float green, float blue, float alpha) {
            current.red = red;
            current.green = green;
            current.blue = blue;
            current.alpha = alpha;
            return this;
        }

        @Override
        public VertexConsumer setUv(float u, float v) {
            current.u = u;
            current.v = v;
            return this;
        }

        @Override
        public VertexConsumer setOverlay(int overlay) {
            current.overlay = overlay;
            return this;
        }

        @Override
        public VertexConsumer setLight(int light) {
            current.light = light;
            return this;
        }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            current.normal = new Vector3f(x, y, z);
            return this;
        }
    }
}
