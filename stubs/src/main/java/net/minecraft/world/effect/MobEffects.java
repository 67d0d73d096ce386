// Stand-in for Minecraft's MobEffects (not the game's code): the effects the mods give.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect NAUSEA = new MobEffect("nausea");
    public static final MobEffect DARKNESS = new MobEffect("darkness");
    public static final MobEffect POISON = new MobEffect("poison");
    public static final MobEffect BLINDNESS = new MobEffect("blindness");

    private MobEffects() {}
}
