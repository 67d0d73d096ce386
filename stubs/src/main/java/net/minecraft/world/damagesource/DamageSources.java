// Stand-in for Minecraft's DamageSources (not the game's code).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource starve() { return new DamageSource("starve", null); }

    public DamageSource explosion(Entity causing, Entity direct) { return new DamageSource("explosion", causing); }
}
