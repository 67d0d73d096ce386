// Stand-in for Minecraft's Particle (not the game's code): a point that moves by its motion, falls by its gravity and expires.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;

public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z, xd, yd, zd;
    protected int age, lifetime;
    protected float gravity, friction = 0.98f;
    protected boolean hasPhysics = true;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        // With physics it stops at a solid block instead of entering it.
        if (hasPhysics && level.getBlockState(BlockPos.containing(x + xd, y + yd, z + zd)).isSolid()) {
            xd = yd = zd = 0;
        }
        x += xd;
        y += yd;
        z += zd;
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    public void remove() { removed = true; }

    public boolean isAlive() { return !removed; }

    // No light engine here: always full bright.
    protected int getLightCoords(float partialTicks) { return 0xF000F0; }
}
