// Stand-in for Minecraft's SpriteSet (not the game's code): a particle's sprites.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
    TextureAtlasSprite get(int age, int lifetime);

    TextureAtlasSprite first();
}
