// Stand-in for Minecraft's SingleQuadParticle (not the game's code): a particle drawn as one coloured, rolled, sprite quad.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class SingleQuadParticle extends Particle {
    /**
     * The size is a fixed 0.1 here; Minecraft picks a random size between 0.1 and 0.2.
     */
    protected float quadSize = 0.1f, rCol = 1, gCol = 1, bCol = 1, alpha = 1, roll, oRoll;
    protected TextureAtlasSprite sprite;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, TextureAtlasSprite sprite) {
        super(level, x, y, z, xd, yd, zd);
        this.sprite = sprite;
    }

    public void setColor(float r, float g, float b) {
        rCol = r;
        gCol = g;
        bCol = b;
    }

    public void setSpriteFromAge(SpriteSet sprites) {
        if (isAlive()) sprite = sprites.get(age, lifetime);
    }

    protected abstract Layer getLayer();

    public enum Layer { OPAQUE, TRANSLUCENT }
}
