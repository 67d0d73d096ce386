// Stand-in for Minecraft's KeyMapping (not the game's code): a named key that counts its presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    private final String name;
    private int clickCount;

    /**
     * Ignores all but the name, unlike Minecraft.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) { this.name = name; }

    public String getName() { return name; }

    // Stand-in: the player presses the key once.
    public void press() { clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
