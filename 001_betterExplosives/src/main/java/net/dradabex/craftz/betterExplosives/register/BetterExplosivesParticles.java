/*
 * Creates two simple particle types when the class loads, and register then adds them to the
 * particle registry under better-explosives ids.
 */
package net.dradabex.craftz.betterExplosives.register;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class BetterExplosivesParticles {

    /**
     * These are created at class load, so the fields are non-null even before register runs, but
     * they have no id until it does.
     */
    public static final SimpleParticleType GRENADE_SMOKE = FabricParticleTypes.simple();
    public static final SimpleParticleType EXPLOSION_EMBER = FabricParticleTypes.simple();

    /**
     * Call this once during start-up; the paths grenade_smoke and explosion_ember become the
     * particles' ids.
     */
    public static void register() {
        Registry.register(BuiltInRegistries.PARTICLE_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "grenade_smoke"), GRENADE_SMOKE);
        Registry.register(BuiltInRegistries.PARTICLE_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "explosion_ember"), EXPLOSION_EMBER);
    }
}
