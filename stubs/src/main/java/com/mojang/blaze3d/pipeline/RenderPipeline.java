// Stand-in for Minecraft's RenderPipeline (not the game's code): a named way of drawing.
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.Identifier;

public record RenderPipeline(Identifier location) {
}
