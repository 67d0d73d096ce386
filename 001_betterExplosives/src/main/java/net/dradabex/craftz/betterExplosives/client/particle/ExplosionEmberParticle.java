/*
 * Defines a client-side ember particle and its factory. The Provider builds one ember per spawn
 * request and passes on the shared sprite set. The constructor rolls a random launch velocity,
 * size, lifetime, spin and a start and end colour once. tick then reads those fixed fields each
 * frame to shrink, slow, recolour and fade the ember by the ratio of its age to its lifetime.
 */
package net.dradabex.craftz.betterExplosives.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

/**
 * Glowing embers thrown up by an explosion. They fly outward and upward, then
 * quickly cool from bright orange to dark red, fading out near the end of their life.
 */
public class ExplosionEmberParticle extends SingleQuadParticle {

    private final SpriteSet spriteSet;

    // RGB cooling ramp: bright orange → deep red
    private final float startRed;
    private final float startGreen;
    private final float startBlue;
    private final float endRed;
    private final float endGreen;
    private final float endBlue;

    protected ExplosionEmberParticle(ClientLevel level, double x, double y, double z,
                                     double dx, double dy, double dz,
                                     SpriteSet spriteSet, RandomSource random) {
        // Zero velocity goes to the superclass because the real motion is set just below from the
        // caller's dx, dy and dz plus a random spread.
        super(level, x, y, z, 0.0D, 0.0D, 0.0D, spriteSet.first());
        this.spriteSet = spriteSet;

        // Speed is 0.18 to 0.50. The sideways spread is plus or minus half of it, and the vertical
        // part only adds upward motion, up to 0.9 times the speed, so yd is never below the
        // caller's dy.
        double speed = 0.18D + random.nextDouble() * 0.32D;
        this.xd = dx + (random.nextDouble() - 0.5D) * speed;
        this.yd = dy + random.nextDouble() * speed * 0.9D;
        this.zd = dz + (random.nextDouble() - 0.5D) * speed;

        this.quadSize = 0.06F + random.nextFloat() * 0.10F;
        // nextInt(14) gives 0 to 13, so the lifetime is 12 to 25 ticks.
        this.lifetime = 12 + random.nextInt(14);
        this.gravity = 1.1F;
        this.hasPhysics = true;
        this.roll = random.nextFloat() * (float) Math.PI * 2.0F;
        this.oRoll = this.roll;

        // Start bright (near white-yellow core) cooling to deep orange/red.
        float warm = random.nextFloat();
        this.startRed = 1.0F;
        this.startGreen = 0.55F + warm * 0.40F;
        this.startBlue = 0.05F + warm * 0.20F;

        this.endRed = 0.55F + random.nextFloat() * 0.20F;
        this.endGreen = 0.08F + random.nextFloat() * 0.08F;
        this.endBlue = 0.02F;

        this.setColor(this.startRed, this.startGreen, this.startBlue);
        this.alpha = 1.0F;
        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        super.tick();

        // The guard avoids dividing by a zero lifetime. For example, age 10 of lifetime 20 gives
        // 0.5.
        float lifeRatio = this.lifetime <= 0 ? 1.0F : (float) this.age / this.lifetime;

        // Slight shrink and deceleration as they burn out.
        this.quadSize *= 0.94F;
        // The shrink above compounds each tick, to about 0.29 of the start size after 20 ticks
        // (0.94^20). Only horizontal speed is damped here; vertical motion is left to gravity in
        // the superclass tick.
        this.xd *= 0.92D;
        this.zd *= 0.92D;

        // Cool from bright to dark ember.
        float r = this.startRed + (this.endRed - this.startRed) * lifeRatio;
        float g = this.startGreen + (this.endGreen - this.startGreen) * lifeRatio;
        float b = this.startBlue + (this.endBlue - this.startBlue) * lifeRatio;
        this.setColor(r, g, b);

        // Hold full opacity for the first ~70 % of life, then fade out fast.
        if (lifeRatio > 0.7F) {
            // Alpha falls linearly from 1 at ratio 0.7 to 0 at ratio 1. For example, ratio 0.85
            // gives 1 - 0.15/0.3 = 0.5.
            this.alpha = 1.0F - (lifeRatio - 0.7F) / 0.3F;
        }

        // oRoll keeps the previous angle so rendering can interpolate the spin between ticks.
        this.oRoll = this.roll;
        this.roll += 0.4F;

        this.setSpriteFromAge(this.spriteSet);
    }

    @Override
    protected Layer getLayer() {
        return Layer.TRANSLUCENT;
    }

    /**
     * 0xF000F0 packs the maximum block light and sky light, so the ember's brightness does not
     * depend on how dark its surroundings are.
     */
    @Override
    protected int getLightCoords(float partialTicks) {
        // Embers are self-luminous.
        return 0xF000F0;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z,
                                       double dx, double dy, double dz,
                                       RandomSource random) {
            return new ExplosionEmberParticle(level, x, y, z, dx, dy, dz, this.spriteSet, random);
        }
    }
}
