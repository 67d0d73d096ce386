/*
 * Defines a client-side smoke particle and its factory, and the Provider hands every spawn the
 * shared sprite set. The constructor rolls a large random size, a slow rising drift and a single
 * grey shade. tick grows, slows and spins the puff, and drives its opacity through a fade-in, a
 * hold and a fade-out keyed to the ratio of its age to its lifetime.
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
 * Thick grey grenade smoke: a cloud that keeps expanding, drifts slowly
 * upward, and fades in and out.
 */
public class GrenadeSmokeParticle extends SingleQuadParticle {

    private final SpriteSet spriteSet;
    private static final float MAX_ALPHA = 0.9F;

    protected GrenadeSmokeParticle(ClientLevel level, double x, double y, double z,
                                   double dx, double dy, double dz,
                                   SpriteSet spriteSet, RandomSource random) {
        super(level, x, y, z, dx, dy, dz, spriteSet.first());
        this.spriteSet = spriteSet;

        // Slow upward drift with gentle wander.
        this.xd = dx + (random.nextDouble() - 0.5D) * 0.04D;
        this.yd = dy + 0.025D + random.nextDouble() * 0.050D;
        this.zd = dz + (random.nextDouble() - 0.5D) * 0.04D;

        // Random initial size and lifetime.
        this.quadSize = 1.1F + random.nextFloat() * 1.0F;
        // The lifetime is 70 to 119 ticks. With no gravity and hasPhysics off, the puff never
        // falls and is not stopped by blocks.
        this.lifetime = 70 + random.nextInt(50);
        this.gravity = 0.0F;
        this.hasPhysics = false;

        // Random slow rotation.
        this.roll = (random.nextFloat() - 0.5F) * 0.20F;
        this.oRoll = this.roll;

        // Mid grey with a single tonal value; the fade is done through alpha.
        float shade = 0.65F + random.nextFloat() * 0.12F;
        this.setColor(shade, shade, shade);
        // Alpha starts at zero and tick raises it, so the puff fades in instead of appearing at
        // once.
        this.alpha = 0.0F;

        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        super.tick();

        // Grow and decelerate.
        this.quadSize += 0.028F;
        // Growth is linear, so a 100-tick puff gains 2.8 in size. Horizontal drift decays faster
        // (0.96) than the rise (0.985), so the smoke ends up mostly climbing.
        this.xd *= 0.96D;
        this.zd *= 0.96D;
        this.yd *= 0.985D;

        this.oRoll = this.roll;
        this.roll += 0.015F;

        float lifeRatio = this.lifetime <= 0 ? 1.0F : (float) this.age / this.lifetime;
        // For example, ratio 0.05 gives alpha 0.45. From 0.10 to 0.55 alpha holds at 0.9, then it
        // drops linearly to 0 at ratio 1, so ratio 0.775 gives 0.45.
        if (lifeRatio < 0.10F) {
            this.alpha = (lifeRatio / 0.10F) * MAX_ALPHA;
        } else if (lifeRatio < 0.55F) {
            this.alpha = MAX_ALPHA;
        } else {
            this.alpha = MAX_ALPHA * (1.0F - (lifeRatio - 0.55F) / 0.45F);
        }

        this.setSpriteFromAge(this.spriteSet);
    }

    @Override
    protected Layer getLayer() {
        return Layer.TRANSLUCENT;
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
            return new GrenadeSmokeParticle(level, x, y, z, dx, dy, dz, this.spriteSet, random);
        }
    }
}
