// Stand-in for Minecraft's DustParticleOptions (not the game's code): coloured dust.
package net.minecraft.core.particles;

public record DustParticleOptions(int color, float scale) implements ParticleOptions {
    public static final ParticleType<DustParticleOptions> DUST = new ParticleType<>() {};

    @Override
    public ParticleType<DustParticleOptions> getType() { return DUST; }
}
