/*
 * Builds fifteen entity types and registers them in the game's entity type registry under the
 * better-explosives namespace. Each result is kept in a public static field so other code can
 * spawn or refer to that type. Every field stays null until register runs, so register has to be
 * called during start-up, before anything reads a field or spawns one of these entities. Each
 * entry pairs a constructor reference with a hitbox size and builds the type with a resource key
 * whose identifier matches the one it is registered under.
 */
package net.dradabex.craftz.betterExplosives.register;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.dradabex.craftz.betterExplosives.entity.C4Entity;
import net.dradabex.craftz.betterExplosives.entity.DecoyEntity;
import net.dradabex.craftz.betterExplosives.entity.Dynamite3Entity;
import net.dradabex.craftz.betterExplosives.entity.DynamiteEntity;
import net.dradabex.craftz.betterExplosives.entity.FlashEntity;
import net.dradabex.craftz.betterExplosives.entity.HandGrenadeEntity;
import net.dradabex.craftz.betterExplosives.entity.HeGrenadeEntity;
import net.dradabex.craftz.betterExplosives.entity.IncendiaryEntity;
import net.dradabex.craftz.betterExplosives.entity.LandmineEntity;
import net.dradabex.craftz.betterExplosives.entity.LargeBombEntity;
import net.dradabex.craftz.betterExplosives.entity.MolotovEntity;
import net.dradabex.craftz.betterExplosives.entity.NuclearBombEntity;
import net.dradabex.craftz.betterExplosives.entity.NuclearExplosionEntity;
import net.dradabex.craftz.betterExplosives.entity.SmallBombEntity;
import net.dradabex.craftz.betterExplosives.entity.SmokeGrenadeEntity;

public class BetterExplosivesEntities {

    /**
     * The fields are non-final and stay null until register assigns them, so reading one earlier
     * gives null.
     */
    public static EntityType<HandGrenadeEntity> HAND_GRENADE;
    public static EntityType<DynamiteEntity> DYNAMITE;
    public static EntityType<Dynamite3Entity> DYNAMITE3;
    public static EntityType<SmokeGrenadeEntity> SMOKE_GRENADE;
    public static EntityType<SmallBombEntity> SMALL_BOMB;
    public static EntityType<LargeBombEntity> LARGE_BOMB;
    public static EntityType<NuclearBombEntity> NUCLEAR_BOMB;
    /**
     * Unlike the others, this type gets a 1 by 1 box and an explicit client tracking range in
     * register.
     */
    public static EntityType<NuclearExplosionEntity> NUCLEAR_EXPLOSION;
    public static EntityType<LandmineEntity> LANDMINE;
    public static EntityType<C4Entity> C4;
    public static EntityType<HeGrenadeEntity> HE_GRENADE;
    public static EntityType<DecoyEntity> DECOY;
    public static EntityType<FlashEntity> FLASH;
    public static EntityType<MolotovEntity> MOLOTOV;
    public static EntityType<IncendiaryEntity> INCENDIARY;

    /**
     * Each Registry.register call returns the type it registered, and the field stores that value.
     * No entry here reads another field, so the registration order, which differs from the field
     * order, does not affect the results.
     */
    public static void register() {
        // The identifier appears twice, once as the registry name and once inside the ResourceKey
        // given to build. Both must name the same id, so renaming a type means changing both
        // strings.
        HAND_GRENADE = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "hand_grenade"),
                EntityType.Builder.of(HandGrenadeEntity::new, MobCategory.MISC)
                        .sized(0.25f, 0.25f)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE,
                                Identifier.fromNamespaceAndPath("better-explosives", "hand_grenade")))
        );

        DYNAMITE = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "dynamite"),
                EntityType.Builder.of(DynamiteEntity::new, MobCategory.MISC)
                        .sized(0.25f, 0.25f)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE,
                                Identifier.fromNamespaceAndPath("better-explosives", "dynamite")))
        );

        // The id path is dynamite_3x while the field is DYNAMITE3; the id, not the field name, is
        // what names the type in saved data, commands and resources.
        DYNAMITE3 = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "dynamite_3x"),
                EntityType.Builder.of(Dynamite3Entity::new, MobCategory.MISC)
                        .sized(0.25f, 0.25f)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE,
                                Identifier.fromNamespaceAndPath("better-explosives", "dynamite_3x")))
        );

        // The landmine is the only flat box here: 0.8 wide and 0.1 tall.
        LANDMINE = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "landmine"),
                EntityType.Builder.of(LandmineEntity::new, MobCategory.MISC)
                        .sized(0.8f, 0.1f)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE,
                                Identifier.fromNamespaceAndPath("better-explosives", "landmine")))
        );

        // C4 uses the same 0.25 cube as the hand-thrown types.
        C4 = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "c4"),
                EntityType.Builder.of(C4Entity::new, MobCategory.MISC)
                        .sized(0.25f, 0.25f)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE,
                                Identifier.fromNamespaceAndPath("better-explosives", "c4")))
        );

        // The smoke grenade is registered after C4 even though its field is declared earlier; as
        // noted above, the order has no effect.
        SMOKE_GRENADE = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "smoke_grenade"),
                EntityType.Builder.of(SmokeGrenadeEntity::new, MobCategory.MISC)
                        .sized(0.25f, 0.25f)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE,
                                Identifier.fromNamespaceAndPath("better-explosives", "smoke_grenade")))
        );

        // SmallBombEntity::new is the constructor TalkieWalkieItem passes as a BombFactory; the
        // three bomb types share a 0.5 block cube.
        SMALL_BOMB = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "small_bomb"),
                EntityType.Builder.of(SmallBombEntity::new, MobCategory.MISC)
                        .sized(0.5f, 0.5f)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE,
                                Identifier.fromNamespaceAndPath("better-explosives", "small_bomb")))
        );

        // Large bombs are launched eight per strike by the talkie and use the same 0.5 cube as
        // small ones.
        LARGE_BOMB = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "large_bomb"),
                EntityType.Builder.of(LargeBombEntity::new, MobCategory.MISC)
                        .sized(0.5f, 0.5f)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE,
                                Identifier.fromNamespaceAndPath("better-explosives", "large_bomb")))
        );

        // The talkie's nuclear mode launches one of these; its box matches the other bombs.
        NUCLEAR_BOMB = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "nuclear_bomb"),
                EntityType.Builder.of(NuclearBombEntity::new, MobCategory.MISC)
                        .sized(0.5f, 0.5f)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE,
                                Identifier.fromNamespaceAndPath("better-explosives", "nuclear_bomb")))
        );

        // This type's 1 by 1 box is the largest of the fifteen.
        NUCLEAR_EXPLOSION = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("better-explosives", "nuclear_explosion"),
                EntityType.Builder.of(NuclearExplosionEntity::new, MobCategory.MISC)
                        .sized(1f, 1f)
                        .clientTrackingRange(16)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE,
                                Identifier.fromNamespaceAndPath("better-explosives", "nuclear_explosion")))
        );

        // The last five types (he_grenade, decoy, flash, molotov, incendiary) follow the same
        // pattern with the 0.25 cube.
        HE_GRENADE = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("better-explosives", "he_grenade"),
            EntityType.Builder.of(HeGrenadeEntity::new, MobCategory.MISC)
                .sized(0.25f, 0.25f)
                .build(ResourceKey.create(Registries.ENTITY_TYPE,
                    Identifier.fromNamespaceAndPath("better-explosives", "he_grenade")))
        );

        // Each id must be unique in the entity type registry, because registering a second type
        // under an existing id fails at start-up.
        DECOY = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("better-explosives", "decoy"),
            EntityType.Builder.of(DecoyEntity::new, MobCategory.MISC)
                .sized(0.25f, 0.25f)
                .build(ResourceKey.create(Registries.ENTITY_TYPE,
                    Identifier.fromNamespaceAndPath("better-explosives", "decoy")))
        );

        FLASH = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("better-explosives", "flash"),
            EntityType.Builder.of(FlashEntity::new, MobCategory.MISC)
                .sized(0.25f, 0.25f)
                .build(ResourceKey.create(Registries.ENTITY_TYPE,
                    Identifier.fromNamespaceAndPath("better-explosives", "flash")))
        );

        MOLOTOV = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("better-explosives", "molotov"),
            EntityType.Builder.of(MolotovEntity::new, MobCategory.MISC)
                .sized(0.25f, 0.25f)
                .build(ResourceKey.create(Registries.ENTITY_TYPE,
                    Identifier.fromNamespaceAndPath("better-explosives", "molotov")))
        );

        INCENDIARY = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("better-explosives", "incendiary"),
            EntityType.Builder.of(IncendiaryEntity::new, MobCategory.MISC)
                .sized(0.25f, 0.25f)
                .build(ResourceKey.create(Registries.ENTITY_TYPE,
                    Identifier.fromNamespaceAndPath("better-explosives", "incendiary")))
        );
    }
}
