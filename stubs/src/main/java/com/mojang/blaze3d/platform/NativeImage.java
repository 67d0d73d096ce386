// Stand-in for Minecraft's NativeImage (not the game's code): an image's size.
package com.mojang.blaze3d.platform;

public class NativeImage {
    private final int width;
    private final int height;

    public NativeImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
