// Stand-in for Minecraft's EntityBoundSoundInstance (not the game's code): a sound that follows an entity.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public record EntityBoundSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, Entity entity, long seed) implements SoundInstance {
    @Override
    public Identifier getIdentifier() { return sound.location(); }
}
