// Stand-in for Minecraft's RenderType (not the game's code): a named kind of world geometry.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name) {
}
