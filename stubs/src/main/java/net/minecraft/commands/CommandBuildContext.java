// Stand-in for Minecraft's CommandBuildContext (not the game's code).
package net.minecraft.commands;

public interface CommandBuildContext {
}
