// Stand-in for Minecraft's DamageSource (not the game's code): a kind of damage and what caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity causingEntity) {
    public Entity getEntity() { return causingEntity; }

    public boolean isExplosion() { return type.equals("explosion"); }
}
