// Stand-in for Minecraft's SoundEvents (not the game's code): the vanilla sounds the mods play.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent BUCKET_FILL = of("item.bucket.fill");
    public static final SoundEvent GENERIC_DRINK = of("entity.generic.drink");
    public static final SoundEvent FIREWORK_ROCKET_BLAST = of("entity.firework_rocket.blast");

    private SoundEvents() {}

    private static SoundEvent of(String name) {
        return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name));
    }
}
