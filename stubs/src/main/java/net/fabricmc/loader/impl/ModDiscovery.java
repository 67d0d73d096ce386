// Stand-in for Fabric Loader's mod discovery (not Fabric's code): reads every fabric.mod.json on the class path for its mixin configs and entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class ModDiscovery {
    private ModDiscovery() {
    }

    static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            Enumeration<URL> urls = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
            for (URL url : Collections.list(urls)) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
        return mods;
    }

    private static List<String> names(JsonObject mod, String member, String key) {
        List<String> out = new ArrayList<>();
        JsonElement list = mod.get(member);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                // Only the named key of an object entry is read; Fabric Loader also honours a
                // mixin entry's environment and an entrypoint's adapter, which this stub ignores.
                out.add(e.isJsonObject() ? e.getAsJsonObject().get(key).getAsString() : e.getAsString());
            }
        }
        return out;
    }

    public static List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : mods()) {
            configs.addAll(names(mod, "mixins", "config"));
        }
        return configs;
    }

    public static <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonObject mod : mods()) {
            if (!mod.has("entrypoints")) continue;
            for (String name : names(mod.getAsJsonObject("entrypoints"), key, "value")) {
                try {
                    Class<?> cls = Class.forName(name, true, ClassLoader.getSystemClassLoader());
                    // Only public no-argument constructors work in this stub, unlike Fabric
                    // Loader's default adapter, which also accepts field and method references.
                    out.add(type.cast(cls.getConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create entrypoint " + key + " " + name, e);
                }
            }
        }
        return out;
    }
}
