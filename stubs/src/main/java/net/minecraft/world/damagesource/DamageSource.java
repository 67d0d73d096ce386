// Stand-in for Minecraft's DamageSource (not the game's code): a kind of damage and what caused it.
package net.minecraft.world.damagesource;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record DamageSource(String type, Entity causingEntity) {
    public Vec3 getSourcePosition() { return causingEntity == null ? null : causingEntity.position(); }

    public boolean is(TagKey<DamageType> tag) { return tag == DamageTypeTags.IS_EXPLOSION && type.equals("explosion"); }
}
