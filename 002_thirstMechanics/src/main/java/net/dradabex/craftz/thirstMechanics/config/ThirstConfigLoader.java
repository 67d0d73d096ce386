/*
 * Reads the thirst settings from a pretty-printed JSON file in the Fabric config directory and
 * creates that file with defaults on first run. load never throws: a missing file produces saved
 * defaults, while an empty or unreadable file produces in-memory defaults and leaves the file as
 * it is.
 */
package net.dradabex.craftz.thirstMechanics.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ThirstConfigLoader {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "thirst-mechanics.json";

    public static ThirstConfig load() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        File configFile = configPath.toFile();

        if (!configFile.exists()) {
            ThirstConfig defaults = new ThirstConfig();
            save(defaults);
            return defaults;
        }

        try (Reader reader = new FileReader(configFile)) {
            ThirstConfig config = GSON.fromJson(reader, ThirstConfig.class);
            // Gson returns null for an empty file, so a fresh default object is returned in its
            // place.
            return config != null ? config : new ThirstConfig();
        } catch (Exception e) {
            System.err.println("[ThirstMechanics] Error while loading configuration : " + e.getMessage());
            return new ThirstConfig();
        }
    }

    /**
     * Overwrites the whole file; errors are printed to standard error and are not rethrown.
     */
    public static void save(ThirstConfig config) {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        try (Writer writer = new FileWriter(configPath.toFile())) {
            GSON.toJson(config, writer);
        } catch (Exception e) {
            System.err.println("[ThirstMechanics] Error while saving configuration : " + e.getMessage());
        }
    }
}
