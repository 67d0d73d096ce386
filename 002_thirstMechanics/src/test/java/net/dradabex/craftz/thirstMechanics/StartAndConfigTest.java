/*
 * Tests start-up and config loading. Start-up must write thirst-mechanics.json to the config
 * folder and register the item, block, block item, menu, block entity type and creative tab under
 * the thirst-mechanics namespace. The loader test rewrites the real config file and restores it
 * afterwards.
 */
package net.dradabex.craftz.thirstMechanics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.dradabex.craftz.thirstMechanics.config.ThirstConfig;
import net.dradabex.craftz.thirstMechanics.config.ThirstConfigLoader;
import net.dradabex.craftz.thirstMechanics.register.ThirstBlocks;
import net.dradabex.craftz.thirstMechanics.register.ThirstItems;

import org.junit.jupiter.api.Test;

class StartAndConfigTest extends ThirstTestBase {

    /**
     * Every registry id here uses the namespace "thirst-mechanics".
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("thirst-mechanics", path);
    }

    @Test
    void startWritesTheConfigAndRegistersEverything() {
        assertTrue(Files.exists(FabricLoader.getInstance().getConfigDir().resolve("thirst-mechanics.json")));
        assertEquals(ThirstItems.LIFESTRAW, BuiltInRegistries.ITEM.getValue(id("lifestraw")));
        assertEquals(ThirstBlocks.RAIN_COLLECTOR, BuiltInRegistries.BLOCK.getValue(id("rain_collector")));
        assertEquals(ThirstBlocks.RAIN_COLLECTOR.asItem(), BuiltInRegistries.ITEM.getValue(id("rain_collector")));
        assertTrue(BuiltInRegistries.MENU.containsKey(id("rain_collector")));
        assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(id("rain_collector")));
    }

    @Test
    void configLoaderReadsTheFileAndFallsBackToDefaultsWhenItIsBroken() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("thirst-mechanics.json");
        String saved = Files.readString(file);
        try {
            // A file with only maxThirst still loads, and that field takes the file's value of 30.
            Files.writeString(file, "{\"maxThirst\": 30}");
            assertEquals(30, ThirstConfigLoader.load().maxThirst);
            // Malformed JSON does not throw; every field gets the value a fresh ThirstConfig has.
            Files.writeString(file, "{ \"maxThirst\": ");
            assertEquals(new ThirstConfig().maxThirst, ThirstConfigLoader.load().maxThirst);
            // A missing file gives the default of 20 and writes a new file.
            Files.delete(file);
            assertEquals(20, ThirstConfigLoader.load().maxThirst);
            assertTrue(Files.exists(file));
        } finally {
            // The finally block puts the original contents back even when an assertion fails, so
            // later tests see the same file.
            Files.writeString(file, saved);
        }
    }

    @Test
    void creativeTabListsTheSixEntries() {
        // List equality checks both the order of the six tab entries and their count.
        List<ItemStack> items = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("thirst_tab")).getDisplayItems();
        assertEquals(List.of(ThirstItems.PURIFIED_WATER, ThirstItems.PURIFIED_WATER_BUCKET, ThirstItems.BOWL_OF_WATER,
                        ThirstItems.ACTIVATED_CHARCOAL, ThirstItems.LIFESTRAW, ThirstBlocks.RAIN_COLLECTOR.asItem()),
                items.stream().map(ItemStack::getItem).toList());
    }
}
