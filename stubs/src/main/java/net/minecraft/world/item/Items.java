// Stand-in for Minecraft's Items (not the game's code): the vanilla items the mods name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.UseRemainder;

public final class Items {
    /**
     * AIR is a plain item here, while the game makes it an AirItem tied to the air block.
     */
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item.Properties());
    public static final Item BOWL = register("bowl", new Item.Properties());
    public static final Item BUCKET = register("bucket", new Item.Properties().stacksTo(16));
    public static final Item POTION = register("potion", drink(GLASS_BOTTLE).stacksTo(1)
            .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    public static final Item MILK_BUCKET = register("milk_bucket", drink(BUCKET).stacksTo(1));
    public static final Item MUSHROOM_STEW = register("mushroom_stew", food(BOWL).stacksTo(1));
    public static final Item RABBIT_STEW = register("rabbit_stew", food(BOWL).stacksTo(1));
    public static final Item BEETROOT_SOUP = register("beetroot_soup", food(BOWL).stacksTo(1));
    public static final Item MELON_SLICE = register("melon_slice", food(null));

    private Items() {}

    public static void bootstrap() {}

    private static Item.Properties drink(Item remainder) {
        return new Item.Properties()
                .component(DataComponents.CONSUMABLE, Consumable.builder().animation(ItemUseAnimation.DRINK).build())
                .component(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(remainder)));
    }

    private static Item.Properties food(Item remainder) {
        // Foods here carry no nutrition or saturation, unlike the game's FoodProperties.
        Item.Properties properties = new Item.Properties()
                .component(DataComponents.CONSUMABLE, Consumable.builder().build())
                .component(DataComponents.FOOD, new FoodProperties(false));
        return remainder == null ? properties
                : properties.component(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(remainder)));
    }

    private static Item register(String name, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(properties));
    }
}
