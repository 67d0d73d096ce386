// Stand-in for Minecraft's InputConstants (not the game's code): key kinds and the unbound key.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final Key UNKNOWN = new Key(Type.KEYBOARD, -1);

    private InputConstants() {}

    public enum Type { KEYBOARD }

    public record Key(Type type, int getValue) {}
}
