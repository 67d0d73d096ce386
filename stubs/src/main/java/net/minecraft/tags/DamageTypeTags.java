// Stand-in for Minecraft's DamageTypeTags (not the game's code).
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_EXPLOSION = TagKey.create(
            ResourceKey.<DamageType>createRegistryKey(Identifier.withDefaultNamespace("damage_type")), Identifier.withDefaultNamespace("is_explosion"));

    private DamageTypeTags() {}
}
