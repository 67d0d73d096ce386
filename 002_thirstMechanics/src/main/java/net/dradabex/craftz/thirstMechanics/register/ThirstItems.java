/*
 * Creates and registers the mod's items, keeping them in static fields that stay null until
 * register runs. Three are drinkable through the Consumable component, two of them leaving an
 * empty container behind. The bucket and lifestraw take their durability, and purified water its
 * stack size, from ThirstMechanics.CONFIG, which must be set first. The rain collector's block
 * item is built from ThirstBlocks.RAIN_COLLECTOR, so ThirstBlocks.register must already have run.
 * Nothing in these registrations restores thirst; the components only govern the drinking action
 * and what is left behind.
 */
package net.dradabex.craftz.thirstMechanics.register;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.UseRemainder;
import net.dradabex.craftz.thirstMechanics.ThirstMechanics;
import net.dradabex.craftz.thirstMechanics.item.LifestrawItem;
import net.dradabex.craftz.thirstMechanics.item.PurifiedWaterBucketItem;

public class ThirstItems {

    public static Item PURIFIED_WATER;
    public static Item PURIFIED_WATER_BUCKET;
    public static Item BOWL_OF_WATER;
    public static Item ACTIVATED_CHARCOAL;
    public static Item LIFESTRAW;

    public static void register() {
        // Drinking takes 1.6 seconds, 32 ticks, with the drink animation and sound and no item
        // particles, and leaves a glass bottle.
        PURIFIED_WATER = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("thirst-mechanics", "purified_water"),
                new Item(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM,
                                Identifier.fromNamespaceAndPath("thirst-mechanics", "purified_water")))
                        .stacksTo(ThirstMechanics.CONFIG.purifiedStack)
                        .component(DataComponents.CONSUMABLE, Consumable.builder()
                                .consumeSeconds(1.6f)
                                .animation(ItemUseAnimation.DRINK)
                                .sound(SoundEvents.GENERIC_DRINK)
                                .hasConsumeParticles(false)
                                .build())
                        .component(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(Items.GLASS_BOTTLE)))
                )
        );

        // durability also caps the stack at one in the vanilla item properties; drinking takes 2
        // seconds, 40 ticks, and no use remainder is attached here.
        PURIFIED_WATER_BUCKET = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("thirst-mechanics", "purified_water_bucket"),
                new PurifiedWaterBucketItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM,
                                Identifier.fromNamespaceAndPath("thirst-mechanics", "purified_water_bucket")))
                        .durability(ThirstMechanics.CONFIG.purifiedWaterBucketDurability)
                        .component(DataComponents.CONSUMABLE, Consumable.builder()
                                .consumeSeconds(2.0f)
                                .animation(ItemUseAnimation.DRINK)
                                .sound(SoundEvents.GENERIC_DRINK)
                                .hasConsumeParticles(false)
                                .build()))
        );

        // Single-stack drink of the same 1.6 seconds that hands back an empty bowl, which the
        // fill-bowl packet in ThirstEvents can refill.
        BOWL_OF_WATER = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("thirst-mechanics", "bowl_of_water"),
                new Item(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM,
                                Identifier.fromNamespaceAndPath("thirst-mechanics", "bowl_of_water")))
                        .stacksTo(1)
                        .component(DataComponents.CONSUMABLE, Consumable.builder()
                                .consumeSeconds(1.6f)
                                .animation(ItemUseAnimation.DRINK)
                                .sound(SoundEvents.GENERIC_DRINK)
                                .hasConsumeParticles(false)
                                .build())
                        .component(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(Items.BOWL)))
                )
        );

        // Plain item with default properties and no behaviour of its own.
        ACTIVATED_CHARCOAL = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("thirst-mechanics", "activated_charcoal"),
                new Item(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM,
                                Identifier.fromNamespaceAndPath("thirst-mechanics", "activated_charcoal"))))
        );

        // Durability comes from config; its use behaviour belongs to LifestrawItem.
        LIFESTRAW = Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("thirst-mechanics", "lifestraw"),
                new LifestrawItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM,
                                Identifier.fromNamespaceAndPath("thirst-mechanics", "lifestraw")))
                        .durability(ThirstMechanics.CONFIG.lifestrawDurability))
        );

        // Same id as the block so the block and its item pair up; the result is not stored, and
        // ThirstTabs reaches it through the block.
        Registry.register(
                BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("thirst-mechanics", "rain_collector"),
                new BlockItem(ThirstBlocks.RAIN_COLLECTOR, new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM,
                                Identifier.fromNamespaceAndPath("thirst-mechanics", "rain_collector"))))
        );
    }
}
