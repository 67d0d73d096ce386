// Stand-in for Minecraft's EntityRenderState (not the game's code): what an entity renderer draws from.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public double x, y, z;
    public int lightCoords, outlineColor;
}
