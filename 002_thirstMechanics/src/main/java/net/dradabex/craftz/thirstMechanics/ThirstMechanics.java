/*
 * Sets up the mod's shared state and runs the common Fabric startup. onInitialize loads the config
 * first, then calls each register helper, then logs that the mod loaded. Loading the config before
 * anything else means code that reads CONFIG, such as the rain collector's tick, finds it already
 * set. thirstMap, keyed by player UUID, and tickCounter are public statics that any code in the
 * mod can reach.
 */
package net.dradabex.craftz.thirstMechanics;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.dradabex.craftz.thirstMechanics.config.ThirstConfig;
import net.dradabex.craftz.thirstMechanics.config.ThirstConfigLoader;
import net.dradabex.craftz.thirstMechanics.register.ThirstBlocks;
import net.dradabex.craftz.thirstMechanics.register.ThirstCommands;
import net.dradabex.craftz.thirstMechanics.register.ThirstEvents;
import net.dradabex.craftz.thirstMechanics.register.ThirstItems;
import net.dradabex.craftz.thirstMechanics.register.ThirstMenus;
import net.dradabex.craftz.thirstMechanics.register.ThirstPayloads;
import net.dradabex.craftz.thirstMechanics.register.ThirstTabs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

public class ThirstMechanics implements ModInitializer {
    public static final Map<UUID, Integer> thirstMap = new HashMap<>();
    public static int tickCounter = 0;

    public static final String MOD_ID = "thirst-mechanics";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Stays null until onInitialize assigns it, so nothing may read it before startup runs.
     */
    public static ThirstConfig CONFIG;

    @Override
    public void onInitialize() {
        // Must come first, because later setup and tick code reads CONFIG.
        CONFIG = ThirstConfigLoader.load();
        ThirstBlocks.register();
        ThirstCommands.register();
        ThirstItems.register();
        ThirstMenus.register();
        ThirstPayloads.register();
        ThirstEvents.register();
        ThirstTabs.register();
        LOGGER.atLevel(Level.INFO).log("{} loaded", MOD_ID);
    }
}
