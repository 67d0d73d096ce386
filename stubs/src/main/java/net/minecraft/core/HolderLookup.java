// Stand-in for Minecraft's HolderLookup (not the game's code): the registries handed to serialisation.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
        Provider EMPTY = new Provider() {};
    }
}
