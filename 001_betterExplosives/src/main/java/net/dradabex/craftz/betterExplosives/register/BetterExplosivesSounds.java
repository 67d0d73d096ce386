/*
 * Registers fourteen sound events under the better-explosives namespace and keeps each in a public
 * static field, which code such as TalkieWalkieItem plays. The fields stay null until register
 * runs, so register must be called before any of these sounds is played.
 */
package net.dradabex.craftz.betterExplosives.register;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class BetterExplosivesSounds {

    public static SoundEvent AIRSTRIKE_EFFECT;
    public static SoundEvent C4_BEEP;
    public static SoundEvent FLASH_EFFECT;
    public static SoundEvent FUSE;
    public static SoundEvent HE_ROLLING;
    public static SoundEvent JET_FLY_OVERHEAD;
    public static SoundEvent MINE_ACTIVATION;
    public static SoundEvent MOLOTOV_HIT;
    public static SoundEvent MOLOTOV_THROW;
    public static SoundEvent PULL_UP;
    public static SoundEvent TALKIE_WALKIE_CHANGE;
    public static SoundEvent TALKIE_WALKIE_FAILED;
    public static SoundEvent THROW;
    public static SoundEvent WARHEAD_ANNOUNCE;

    /**
     * Each string is the id path, so renaming one changes the id the sound is registered and
     * looked up under.
     */
    public static void register() {
        AIRSTRIKE_EFFECT = register("airstrike_effect");
        C4_BEEP = register("c4_beep");
        FLASH_EFFECT = register("flash_effect");
        FUSE = register("fuse");
        HE_ROLLING = register("he_rolling");
        JET_FLY_OVERHEAD = register("jet_fly_overhead");
        MINE_ACTIVATION = register("mine_activation");
        MOLOTOV_HIT = register("molotov_hit");
        MOLOTOV_THROW = register("molotov_throw");
        PULL_UP = register("pull_up");
        TALKIE_WALKIE_CHANGE = register("talkie_walkie_change");
        TALKIE_WALKIE_FAILED = register("talkie_walkie_failed");
        THROW = register("throw");
        WARHEAD_ANNOUNCE = register("warhead_announce");
    }

    /**
     * The same id names both the registry entry and the sound event; for example, "fuse" gives
     * better-explosives:fuse for both. createVariableRangeEvent makes a sound whose hearing
     * distance scales with the volume it is played at.
     */
    private static SoundEvent register(String name) {
        Identifier id = Identifier.fromNamespaceAndPath("better-explosives", name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
