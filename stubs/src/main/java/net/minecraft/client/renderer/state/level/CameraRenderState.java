// Stand-in for Minecraft's CameraRenderState (not the game's code): the camera's orientation for this frame.
package net.minecraft.client.renderer.state.level;

import org.joml.Quaternionf;

public class CameraRenderState {
    public Quaternionf orientation = new Quaternionf();
}
