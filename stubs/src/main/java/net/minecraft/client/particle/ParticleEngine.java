// Stand-in for Minecraft's ParticleEngine (not the game's code): builds the registered providers with their sprites, records every spawn, ticks the particles.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

/**
 * Only providers registered through Fabric exist here, so game particle types are recorded in
 * spawned but make no particle.
 */
public class ParticleEngine {
    public final List<Spawned> spawned = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final ClientLevel level;
    private final RandomSource random = RandomSource.create();

    public ParticleEngine(ClientLevel level) {
        this.level = level;
        ParticleProviderRegistry.getInstance().pending().forEach((type, pending) -> providers.put(type, pending.create(sprites(type))));
    }

    // Reads assets/<namespace>/particles/<path>.json; throws when the type is unregistered or the file is missing.
    private static SpriteSet sprites(ParticleType<?> type) {
        Identifier id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        if (id == null) throw new IllegalStateException("Unregistered particle type " + type);
        String file = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        List<TextureAtlasSprite> list = new ArrayList<>();
        try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) throw new IllegalStateException("Missing particle definition " + file);
            // Only the number of texture entries matters: each becomes the same sprite spanning
            // the whole atlas.
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("textures")) list.add(new TextureAtlasSprite(0, 1, 0, 1));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (list.isEmpty()) throw new IllegalStateException("No textures in " + file);
        return new SpriteSet() {
            // This divides by the sprite count, where the game uses count minus one, so later
            // sprites come sooner. With 4 sprites, lifetime 8 and age 2, this gives 1 where the
            // game gives 0.
            public TextureAtlasSprite get(int age, int lifetime) { return list.get(Math.min(list.size() - 1, age * list.size() / Math.max(1, lifetime))); }

            public TextureAtlasSprite first() { return list.get(0); }
        };
    }

    // Records the spawn; makes the particle when its type has a provider.
    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        spawned.add(new Spawned(options, x, y, z));
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, level, x, y, z, xd, yd, zd, random);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        particles.removeIf(p -> {
            p.tick();
            return !p.isAlive();
        });
    }

    public record Spawned(ParticleOptions particle, double x, double y, double z) {}
}
