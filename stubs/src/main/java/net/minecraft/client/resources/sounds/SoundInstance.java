// Stand-in for Minecraft's SoundInstance (not the game's code): one playing of a sound.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

public interface SoundInstance {
    Identifier getIdentifier();
}
