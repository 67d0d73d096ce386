// Stand-in for Minecraft's DynamicTexture (not the game's code): a texture made from an image in memory.
package net.minecraft.client.renderer.texture;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture extends AbstractTexture {
    public DynamicTexture(Supplier<String> label, NativeImage pixels) {
    }
}
