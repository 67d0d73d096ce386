/*
 * Static helper that forwards a quaternion to PoseStack.rotate; every renderer here routes its
 * rotations through it.
 */
package net.dradabex.craftz.betterExplosives.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionfc;

public final class RenderCompat {
    private RenderCompat() {
    }

    public static void rotate(PoseStack poseStack, Quaternionfc rotation) {
        poseStack.rotate(rotation);
    }
}
