// Stand-in for Minecraft's SoundManager (not the game's code): records each sound played; a sound missing from every sounds.json fails.
package net.minecraft.client.sounds;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonParser;
import net.fabricmc.loader.impl.HostEvents;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();

    public void play(SoundInstance sound) {
        Identifier id = sound.getIdentifier();
        if (!isDefined(id)) throw new IllegalArgumentException("Unknown sound " + id);
        played.add(sound);
        HostEvents.log("client sound " + id);
    }

    // True when some assets/<namespace>/sounds.json on the class path names the sound.
    private static boolean isDefined(Identifier id) {
        try {
            for (URL url : Collections.list(SoundManager.class.getClassLoader().getResources("assets/" + id.getNamespace() + "/sounds.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream())) {
                    if (JsonParser.parseReader(reader).getAsJsonObject().has(id.getPath())) return true;
                }
            }
            return false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
