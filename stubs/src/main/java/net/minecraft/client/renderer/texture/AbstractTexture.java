// Stand-in for Minecraft's AbstractTexture (not the game's code): a texture the client knows.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture {
}
