/*
 * Tests the rain collector block at POS. It covers filling in rain and the sync to the client
 * world and saved tag, no filling in dry weather or under cover, and the charcoal filter slot. It
 * also covers drawing water with glass bottles, the menu and screen, the block entity renderer,
 * and filling a bowl through the client payload path. placeCollector turns rain on and sets the
 * fill interval to 10 ticks. fill(n) therefore runs exactly one interval with n as that interval's
 * amount.
 */
package net.dradabex.craftz.thirstMechanics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.thirstMechanics.block.RainCollectorBlockEntity;
import net.dradabex.craftz.thirstMechanics.client.screen.RainCollectorScreen;
import net.dradabex.craftz.thirstMechanics.menu.RainCollectorMenu;
import net.dradabex.craftz.thirstMechanics.register.ThirstBlocks;
import net.dradabex.craftz.thirstMechanics.register.ThirstItems;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RainCollectorTest extends ThirstTestBase {
    private static final BlockPos POS = new BlockPos(2, 4, 2);
    /**
     * The server-side block entity; the client copy is fetched separately from client.level when
     * needed.
     */
    private RainCollectorBlockEntity collector;

    @BeforeEach
    void placeCollector() {
        level.setBlock(POS, ThirstBlocks.RAIN_COLLECTOR.defaultBlockState(), 3);
        collector = (RainCollectorBlockEntity) level.getBlockEntity(POS);
        ThirstMechanics.CONFIG.rainFillIntervalTicks = 10;
        // The arguments are clear time 0, rain time 6000, raining true, thundering false, so rain
        // lasts through every test.
        level.setWeatherParameters(0, 6000, true, false);
    }

    private void useOnCollector(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit lands on the centre of the top face of the collector at y 4, whose top is at y
        // 5.
        BlockHitResult hit = new BlockHitResult(Vec3.ZERO.add(2.5, 5, 2.5), Direction.UP, POS, false);
        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, hit);
    }

    private void fillInventoryWith(Item item) {
        // Slots 1 to 35 are filled with full stacks, so a result cannot go anywhere but the held
        // slot and must otherwise drop as an item entity.
        for (int i = 1; i < 36; i++) player.getInventory().setItem(i, new ItemStack(item, 64));
    }

    private boolean droppedInTheLevel(Item item) {
        return level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity dropped && dropped.getItem().is(item));
    }

    private void fill(int percent) {
        // Sets the percent added per interval, then ticks exactly one 10-tick interval.
        ThirstMechanics.CONFIG.rainFillAmount = percent;
        tick(10);
    }

    @Test
    void fillsInTheRainAndSendsItsLevelToTheClient() {
        // Three intervals give 6 percent with the default fill amount, which is 2 per interval.
        tick(30);
        assertEquals(6, collector.getWaterPercent());
        // The client world's copy and the saved waterPercent tag both show the same 6, so the
        // level is both synced and saved.
        assertEquals(6, ((RainCollectorBlockEntity) client.level.getBlockEntity(POS)).getWaterPercent());
        assertEquals(6, collector.saveWithoutMetadata().getInt("waterPercent").orElseThrow());
        // 6 + 200 is held at 100.
        fill(200);
        assertEquals(100, collector.getWaterPercent());
    }

    @Test
    void noFillWithoutRainOrUnderARoof() {
        // Dry weather stops filling. Stone placed two blocks above stops it in rain, even with the
        // block directly on top left empty.
        level.setWeatherParameters(6000, 0, false, false);
        tick(20);
        assertEquals(0, collector.getWaterPercent());
        level.setWeatherParameters(0, 6000, true, false);
        level.setBlock(POS.above().above(), Blocks.STONE.defaultBlockState(), 3);
        tick(20);
        assertEquals(0, collector.getWaterPercent());
    }

    @Test
    void activatedCharcoalInTheFilterSlotFiltersTheWater() {
        collector.getInventory().setItem(0, new ItemStack(ThirstItems.ACTIVATED_CHARCOAL));
        // With charcoal in slot 0, a bottle gives purified water, and the collector goes from 20
        // to 10 percent.
        fill(20);
        assertTrue(collector.hasFilter());
        useOnCollector(new ItemStack(Items.GLASS_BOTTLE));
        assertTrue(player.getMainHandItem().is(ThirstItems.PURIFIED_WATER));
        assertEquals(10, collector.getWaterPercent());

        // The tag saved before the block is broken and replaced restores both the charcoal item
        // and the filter state on the new block entity.
        CompoundTag saved = collector.saveWithoutMetadata();
        level.setBlock(POS, Blocks.AIR.defaultBlockState(), 3);
        level.setBlock(POS, ThirstBlocks.RAIN_COLLECTOR.defaultBlockState(), 3);
        RainCollectorBlockEntity reloaded = (RainCollectorBlockEntity) level.getBlockEntity(POS);
        reloaded.loadWithComponents(saved);
        tick(1);
        assertTrue(reloaded.hasFilter() && reloaded.getInventory().getItem(0).is(ThirstItems.ACTIVATED_CHARCOAL));
    }

    @Test
    void glassBottleTakesTenPercentAsAWaterBottleOnlyWhenThereIsEnough() {
        ItemStack bottles = new ItemStack(Items.GLASS_BOTTLE, 2);
        // On an empty collector, nothing is taken and the bottle count stays at 2.
        useOnCollector(bottles);
        assertEquals(2, bottles.getCount());

        // 15 - 10 = 5, one bottle is used, and the water bottle lands in slot 1, the first free
        // slot.
        fill(15);
        useOnCollector(bottles);
        assertEquals(5, collector.getWaterPercent());
        assertEquals(1, bottles.getCount());
        ItemStack water = player.getInventory().getItem(1);
        assertTrue(water.is(Items.POTION) && water.get(DataComponents.POTION_CONTENTS).is(Potions.WATER));

        // 5 + 10 = 15 leaves enough for one bottle, but with the inventory full the water bottle
        // is dropped into the level.
        fill(10);
        fillInventoryWith(Items.BOWL);
        assertFalse(droppedInTheLevel(Items.POTION));
        useOnCollector(new ItemStack(Items.GLASS_BOTTLE, 2));
        assertTrue(droppedInTheLevel(Items.POTION));
    }

    @Test
    void openingTheCollectorShowsTheFilterSlotInventoryAndWaterBar() {
        fill(50);
        player.getInventory().setItem(5, new ItemStack(ThirstItems.ACTIVATED_CHARCOAL, 3));
        // An empty hand opens the menu; one tick lets the client receive it.
        useOnCollector(ItemStack.EMPTY);
        tick(1);

        RainCollectorScreen screen = assertInstanceOf(RainCollectorScreen.class, client.screen);
        RainCollectorMenu menu = (RainCollectorMenu) client.player.containerMenu;
        // 37 slots: 1 filter slot, then 27 main inventory slots, then 9 hotbar slots.
        assertEquals(37, menu.slots.size());
        assertEquals(50, menu.getWaterPercent());
        GuiGraphicsExtractor frame = client.renderFrame();
        // The bar is 52 pixels tall and filled from the bottom. At 50 percent it covers 26 pixels,
        // from 18 + 52 - 26 = 44 to 18 + 51 = 69 inside the GUI, between x 131 and 147, in colour
        // 0xBB3399FF.
        assertTrue(frame.draws.contains(new GuiGraphicsExtractor.Fill(125 + 131, 37 + 18 + 52 - 26, 125 + 147, 37 + 18 + 51, 0xBB3399FF)), frame.draws.toString());

        RainCollectorMenu serverMenu = (RainCollectorMenu) player.containerMenu;
        // Index 1 + 27 + 5 = 33 is hotbar slot 5. Shift-clicking it moves the charcoal into the
        // filter slot, and shift-clicking slot 0 moves it back.
        serverMenu.quickMoveStack(player, 1 + 27 + 5);
        assertTrue(collector.getInventory().getItem(0).is(ThirstItems.ACTIVATED_CHARCOAL));
        serverMenu.quickMoveStack(player, 0);
        assertTrue(collector.getInventory().getItem(0).isEmpty());
        // A count of 0 only counts. All three charcoal end up back in the player's inventory, so
        // none is lost.
        assertEquals(3, player.getInventory().clearOrCountMatchingItems(s -> s.is(ThirstItems.ACTIVATED_CHARCOAL), true, 0, player.inventoryMenu.getCraftSlots()));
    }

    @Test
    void rendererDrawsTheWaterAtItsLevel() {
        // An empty collector submits no vertices.
        SubmitNodeStorage empty = new SubmitNodeStorage();
        BlockEntityRenderers.submit(client.level.getBlockEntity(POS), empty);
        assertTrue(empty.vertices.isEmpty());

        fill(50);
        SubmitNodeStorage storage = new SubmitNodeStorage();
        BlockEntityRenderers.submit(client.level.getBlockEntity(POS), storage);
        // At 50 percent the renderer submits 36 vertices.
        assertEquals(36, storage.vertices.size());
        // The water top runs from 0.5 to 6 pixels of the block. At half, 0.5 + 5.5 * 0.5 = 3.25
        // pixels, so y is 4 + 3.25 / 16 = 4.203125.
        float expectedTop = POS.getY() + (0.5f + (6.0f - 0.5f) * 0.5f) / 16.0f;
        assertEquals(expectedTop, storage.vertices.get(0).position.y, 1e-5);
    }

    @Test
    void aBowlAimedAtWaterIsFilledThroughTheClientPayload() {
        player.setXRot(90f);
        level.setBlock(new BlockPos(0, 3, 0), Blocks.WATER.defaultBlockState(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOWL, 2));
        client.tick();
        // The use goes through the client's game mode. One bowl from the stack of two becomes a
        // bowl of water.
        client.gameMode.useItem(client.player, InteractionHand.MAIN_HAND);
        assertEquals(1, player.getMainHandItem().getCount());
        assertEquals(1, player.getInventory().clearOrCountMatchingItems(s -> s.is(ThirstItems.BOWL_OF_WATER), true, 0, player.inventoryMenu.getCraftSlots()));

        level.setBlock(new BlockPos(0, 3, 0), Blocks.STONE.defaultBlockState(), 3);
        // Aimed at stone, the bowl count stays at 1.
        client.gameMode.useItem(client.player, InteractionHand.MAIN_HAND);
        assertEquals(1, player.getMainHandItem().getCount());

        level.setBlock(new BlockPos(0, 3, 0), Blocks.WATER.defaultBlockState(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOWL, 2));
        fillInventoryWith(Items.GLASS_BOTTLE);
        client.tick();
        // With a full inventory, the bowl of water is dropped into the level.
        client.gameMode.useItem(client.player, InteractionHand.MAIN_HAND);
        assertTrue(droppedInTheLevel(ThirstItems.BOWL_OF_WATER));
    }
}
