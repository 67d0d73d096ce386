/*
 * Creates and registers fifteen items in the game's built-in item registry, all under the
 * "better-explosives" namespace, and stores each registered item in a public static field so other
 * code can refer to it. Twelve items are instances of dedicated item classes built inline. Three
 * are plain items built by a private helper. The fields hold null until register() has run, so it
 * must be called before any field is read, and only once, because each identifier can be
 * registered a single time.
 */
package net.dradabex.craftz.betterExplosives.register;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.dradabex.craftz.betterExplosives.item.C4Item;
import net.dradabex.craftz.betterExplosives.item.DecoyItem;
import net.dradabex.craftz.betterExplosives.item.Dynamite3Item;
import net.dradabex.craftz.betterExplosives.item.DynamiteItem;
import net.dradabex.craftz.betterExplosives.item.FlashItem;
import net.dradabex.craftz.betterExplosives.item.HandGrenadeItem;
import net.dradabex.craftz.betterExplosives.item.HeGrenadeItem;
import net.dradabex.craftz.betterExplosives.item.IncendiaryItem;
import net.dradabex.craftz.betterExplosives.item.LandmineItem;
import net.dradabex.craftz.betterExplosives.item.MolotovItem;
import net.dradabex.craftz.betterExplosives.item.SmokeGrenadeItem;
import net.dradabex.craftz.betterExplosives.item.TalkieWalkieItem;

public class ExplosivesItems {
    /**
     * None of these fields is final, so each is assigned exactly once, inside register(). Each
     * keeps the instance that Registry.register returns.
     */
    public static Item DECOY;
    public static Item FLASH;
    public static Item HE_GRENADE;
    public static Item SMOKE_GRENADE;
    public static Item INCENDIARY;
    public static Item MOLOTOV;
    public static Item C4;
    public static Item HAND_GRENADE;
    public static Item DYNAMITE;
    public static Item DYNAMITE_3X;
    public static Item LANDMINE;
    public static Item SMALL_BOMB;
    public static Item LARGE_BOMB;
    public static Item NUCLEAR_BOMB;
    public static Item TALKIE_WALKIE;

    /**
     * Registers the items in the order written and fills the matching field after each call.
     * Nothing else in the method depends on that order. Every inline entry repeats the same
     * identifier twice: once as the registry name and once inside setId. The item reads its key
     * from setId, so the two must always match.
     */
    public static void register(){
        // Most entries use stacksTo(4), so a player holds at most four of that item per inventory
        // slot.
        DECOY = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "decoy"),
                new DecoyItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "decoy")))
                        .stacksTo(4))
        );

        FLASH = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "flash"),
                new FlashItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "flash")))
                        .stacksTo(4))
        );

        HE_GRENADE = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "he_grenade"),
                new HeGrenadeItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "he_grenade")))
                        .stacksTo(4))
        );

        SMOKE_GRENADE = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "smoke_grenade"),
                new SmokeGrenadeItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "smoke_grenade")))
                        .stacksTo(4))
        );

        INCENDIARY = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "incendiary"),
                new IncendiaryItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "incendiary")))
                        .stacksTo(4))
        );

        MOLOTOV = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "molotov"),
                new MolotovItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "molotov")))
                        .stacksTo(4))
        );

        C4 = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "c4"),
                new C4Item(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "c4")))
                        .stacksTo(4))
        );

        HAND_GRENADE = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "hand_grenade"),
                new HandGrenadeItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "hand_grenade")))
                        .stacksTo(4))
        );

        DYNAMITE = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "dynamite"),
                new DynamiteItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "dynamite")))
                        .stacksTo(4))
        );

        // The triple dynamite is limited to a stack size of 1, unlike the single dynamite above,
        // which stacks to 4.
        DYNAMITE_3X = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "dynamite_3x"),
                new Dynamite3Item(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "dynamite_3x")))
                        .stacksTo(1))
        );

        LANDMINE = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "landmine"),
                new LandmineItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "landmine")))
                        .stacksTo(4))
        );

        // These bombs have no dedicated item class, only a name and a stack limit. Small bombs
        // stack to 16 and large bombs to 8.
        SMALL_BOMB = register("small_bomb", 16);
        LARGE_BOMB = register("large_bomb", 8);

        // With a stack size of 1, each nuclear bomb takes a full inventory slot.
        NUCLEAR_BOMB = register("nuclear_bomb", 1);

        // The talkie walkie also stacks to 1 and is registered last, after the plain bomb items.
        TALKIE_WALKIE = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("better-explosives", "talkie_walkie"),
                new TalkieWalkieItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("better-explosives", "talkie_walkie")))
                        .stacksTo(1))
        );
    }

    /**
     * Builds the identifier once and uses it for both the registry name and the item's own key, so
     * the two cannot differ as they could in the inline entries. For example,
     * register("large_bomb", 8) registers a plain Item as better-explosives:large_bomb with a
     * stack limit of 8 and returns that item.
     */
    private static Item register(String name, int stackSize){
        Identifier id = Identifier.fromNamespaceAndPath("better-explosives", name);
        return Registry.register(BuiltInRegistries.ITEM, id,
                new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)).stacksTo(stackSize)));
    }
}
