// Stand-in for Fabric API's KeyMappingHelper (not Fabric's code): registers key mappings, one per name.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    private static final Map<String, KeyMapping> MAPPINGS = new HashMap<>();

    private KeyMappingHelper() {}

    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        if (MAPPINGS.putIfAbsent(mapping.getName(), mapping) != null) throw new IllegalArgumentException("Duplicate key mapping " + mapping.getName());
        return mapping;
    }
}
