/*
 * Tests drinking through ThirstTestBase.useHeld, which runs the server's use path and ticks until
 * the item is finished. The tests cover each drink's thirst gain and the cap at maxThirst, and the
 * poison rolls for water bottles and bowls of water. They also cover drinks added through
 * customDrinkGains, the water bottle stack size, purified water bucket wear and the lifestraw.
 * Tests change ThirstMechanics.CONFIG fields directly; the base class builds a fresh ThirstConfig
 * before every test, so those changes do not carry over.
 */
package net.dradabex.craftz.thirstMechanics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.dradabex.craftz.thirstMechanics.client.ThirstMechanicsClient;
import net.dradabex.craftz.thirstMechanics.register.ThirstItems;

import org.junit.jupiter.api.Test;

class DrinkTest extends ThirstTestBase {

    /**
     * A water bottle is the potion item with water contents. A bare Items.POTION stack has no
     * contents and behaves differently, as the stack-size test shows.
     */
    private static ItemStack waterBottle() {
        return PotionContents.createItemStack(Items.POTION, Potions.WATER);
    }

    @Test
    void waterBottleGivesFourAndPoisonsByChance() {
        // A chance of exactly 0 or 1 makes the random poison roll certain, so both halves of this
        // test are deterministic.
        ThirstMechanics.CONFIG.waterBottlePoisonChance = 0f;
        setThirst(10);
        useHeld(waterBottle());
        // 10 + 4 = 14, and the bottle in hand is swapped for an empty glass bottle.
        assertEquals(14, thirst());
        assertTrue(player.getMainHandItem().is(Items.GLASS_BOTTLE));
        assertNull(player.getEffect(MobEffects.POISON));
        assertFalse(ThirstMechanicsClient.poisoned);

        ThirstMechanics.CONFIG.waterBottlePoisonChance = 1f;
        useHeld(waterBottle());
        // The second bottle starts from 14, so 14 + 4 = 18. Poison is applied at amplifier 1, with
        // nausea and darkness added.
        assertEquals(18, thirst());
        assertEquals(1, player.getEffect(MobEffects.POISON).getAmplifier());
        assertTrue(player.hasEffect(MobEffects.NAUSEA) && player.hasEffect(MobEffects.DARKNESS));
        // The client's static fields prove that both the poisoned flag and the new thirst reached
        // the client.
        assertTrue(ThirstMechanicsClient.poisoned);
        assertEquals(18, ThirstMechanicsClient.thirst);
    }

    @Test
    void eachDrinkGivesItsGainCappedAtMaxThirst() {
        ThirstMechanics.CONFIG.bowlPoisonChance = 0f;
        // Gains are matched to drinks by index: purified water 8, milk 8, each stew or soup 2,
        // melon slice 1, bowl of water 3. Starting every drink at 5 keeps the results below the
        // default maximum of 20.
        int[] expected = {8, 8, 2, 2, 2, 1, 3};
        Item[] drinks = {ThirstItems.PURIFIED_WATER, Items.MILK_BUCKET, Items.MUSHROOM_STEW, Items.RABBIT_STEW,
                Items.BEETROOT_SOUP, Items.MELON_SLICE, ThirstItems.BOWL_OF_WATER};
        for (int i = 0; i < drinks.length; i++) {
            setThirst(5);
            useHeld(new ItemStack(drinks[i]));
            // The item name is the failure message, so a failing row names its drink.
            assertEquals(5 + expected[i], thirst(), drinks[i].toString());
        }
        // 19 + 8 would be 27, which is above the default maximum, so the result is capped at 20.
        setThirst(19);
        useHeld(new ItemStack(ThirstItems.PURIFIED_WATER));
        assertEquals(20, thirst());
    }

    @Test
    void bowlOfWaterPoisonsWithoutDarkness() {
        ThirstMechanics.CONFIG.bowlPoisonChance = 1f;
        useHeld(new ItemStack(ThirstItems.BOWL_OF_WATER));
        assertTrue(player.hasEffect(MobEffects.POISON) && player.hasEffect(MobEffects.NAUSEA));
        assertFalse(player.hasEffect(MobEffects.DARKNESS));
        assertTrue(player.getMainHandItem().is(Items.BOWL));
    }

    @Test
    void customDrinksFromTheConfigGiveTheirGain() {
        // Entries are keyed by the item id string. A bare potion then gives 5, so 5 + 5 = 10.
        ThirstMechanics.CONFIG.customDrinkGains.put("minecraft:potion", 5);
        setThirst(5);
        useHeld(new ItemStack(Items.POTION));
        assertEquals(10, thirst());
    }

    @Test
    void thirstFoodsAndCustomDrinksCanBeEatenOnAFullHungerBar() {
        // CONSUME shows that the stew is eaten even though the player may not be hungry.
        assertEquals(InteractionResult.CONSUME, useHeld(new ItemStack(Items.MUSHROOM_STEW)));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOWL));
        assertFalse(player.canEat(false));
        // canEat flips as soon as the id is put in the map, so the map is consulted on each call
        // rather than copied at start.
        ThirstMechanics.CONFIG.customDrinkGains.put("minecraft:bowl", 1);
        assertTrue(player.canEat(false));
    }

    @Test
    void waterBottlesStackToTheConfiguredSize() {
        // The default config gives water bottles a stack of 4, while a contentless potion stays at
        // 1.
        assertEquals(4, waterBottle().getMaxStackSize());
        assertEquals(1, new ItemStack(Items.POTION).getMaxStackSize());
        // A configured size of 0 still yields 1, so the stack size is held at a minimum of one.
        ThirstMechanics.CONFIG.waterBottleStack = 0;
        assertEquals(1, waterBottle().getMaxStackSize());
    }

    @Test
    void purifiedWaterBucketWearsAndEmptiesButNotInCreative() {
        ItemStack bucket = new ItemStack(ThirstItems.PURIFIED_WATER_BUCKET);
        setThirst(5);
        // 5 + 8 = 13, and each drink adds one point of damage to the bucket.
        useHeld(bucket);
        assertEquals(13, thirst());
        assertEquals(1, player.getMainHandItem().getDamageValue());

        // With damage one short of the maximum, the next drink uses it up and leaves an empty
        // bucket.
        bucket.setDamageValue(bucket.getMaxDamage() - 1);
        useHeld(bucket);
        assertTrue(player.getMainHandItem().is(Items.BUCKET));

        // In creative mode the bucket takes no damage.
        player.setGameMode(GameType.CREATIVE);
        ItemStack fresh = new ItemStack(ThirstItems.PURIFIED_WATER_BUCKET);
        useHeld(fresh);
        assertEquals(0, player.getMainHandItem().getDamageValue());
    }

    @Test
    void lifestrawDrinksOnlyWhileAimingAtWater() {
        // A pitch of 90 aims straight down. The water block placed later sits below the player.
        player.setXRot(90f);
        ItemStack straw = new ItemStack(ThirstItems.LIFESTRAW);
        setThirst(5);
        // With no water in sight the straw returns PASS and thirst is unchanged.
        assertEquals(InteractionResult.PASS, useHeld(straw));
        assertEquals(5, thirst());

        level.setBlock(new BlockPos(0, 3, 0), Blocks.WATER.defaultBlockState(), 3);
        // Aimed at water, it gives 5 + 8 = 13 and takes lifestrawUseCost damage.
        assertEquals(InteractionResult.CONSUME, useHeld(straw));
        assertEquals(13, thirst());
        assertEquals(ThirstMechanics.CONFIG.lifestrawUseCost, straw.getDamageValue());
    }
}
