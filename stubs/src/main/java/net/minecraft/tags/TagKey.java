// Stand-in for Minecraft's TagKey (not the game's code): a tag id; item tags are read from data/<ns>/tags/item/<path>.json.
package net.minecraft.tags;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    private static final Map<TagKey<?>, Set<Identifier>> LOADED = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(registry, location);
    }

    // Ids of the tag's values, read once from every data/<ns>/tags/<registry>/<path>.json on the class path.
    public Set<Identifier> values() {
        // The real TagKey only names a tag and holds no contents, while here the ids come from
        // class-path files that are read once and never reloaded.
        return LOADED.computeIfAbsent(this, key -> {
            Set<Identifier> ids = new HashSet<>();
            String file = "data/" + location.getNamespace() + "/tags/" + registry.identifier().getPath() + "/" + location.getPath() + ".json";
            try {
                Enumeration<URL> urls = ClassLoader.getSystemClassLoader().getResources(file);
                for (URL url : Collections.list(urls)) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        for (JsonElement e : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                            ids.add(Identifier.parse(e.getAsString()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Broken tag file " + file, e);
            }
            return ids;
        });
    }
}
