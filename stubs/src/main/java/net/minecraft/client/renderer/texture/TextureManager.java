// Stand-in for Minecraft's TextureManager (not the game's code): registered textures, else assets found on the class path.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class TextureManager {
    private final Map<Identifier, AbstractTexture> textures = new HashMap<>();

    public void register(Identifier id, AbstractTexture texture) { textures.put(id, texture); }

    // Throws when the texture is neither registered nor the resource assets/<namespace>/<path>.
    public AbstractTexture getTexture(Identifier id) {
        return textures.computeIfAbsent(id, key -> {
            if (TextureManager.class.getClassLoader().getResource("assets/" + key.getNamespace() + "/" + key.getPath()) == null) {
                throw new IllegalArgumentException("Missing texture " + key);
            }
            return new AbstractTexture() {};
        });
    }
}
