// Stand-in for Minecraft's Material (not the game's code): only its baked form, a sprite on the block atlas.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public final class Material {
    private Material() {}

    public record Baked(TextureAtlasSprite sprite) {}
}
