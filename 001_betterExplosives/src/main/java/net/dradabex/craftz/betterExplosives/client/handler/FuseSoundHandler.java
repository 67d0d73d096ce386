/*
 * Plays the fuse sound on the client for each single or triple dynamite entity when it is loaded
 * into the client world.
 */
package net.dradabex.craftz.betterExplosives.client.handler;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.dradabex.craftz.betterExplosives.entity.Dynamite3Entity;
import net.dradabex.craftz.betterExplosives.entity.DynamiteEntity;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;

public class FuseSoundHandler {

    public static void register() {
        ClientEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof DynamiteEntity || entity instanceof Dynamite3Entity) {
                // Binding the sound to the entity makes it follow the entity and stop once the
                // entity is removed; the entity id is passed as the sound's random seed.
                Minecraft.getInstance().getSoundManager().play(new EntityBoundSoundInstance(
                        BetterExplosivesSounds.FUSE,
                        SoundSource.BLOCKS,
                        1.0f,
                        1.0f,
                        entity,
                        entity.getId()
                ));
            }
        });
    }
}
