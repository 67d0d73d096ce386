/*
 * Holds every tunable number of the thirst mechanics as public fields with default values. The
 * loader writes an instance to JSON and reads it back, and the rest of the mod reads the shared
 * instance's fields directly. Tick values use the game's 20 ticks per second, so 600 ticks is 30
 * seconds.
 */
package net.dradabex.craftz.thirstMechanics.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ThirstConfig {

    //thirst bar
    public int maxThirst = 20;
    public int minimalThirst = 1;
    public int decrementIntervalTicks = 600;
    public float minimalHealth = 1.0f;

    //drain
    public int sprintDrainIntervalTicks = 100;
    public int sprintDrainAmount = 1;
    public int jumpDrainAmount = 0;

    //drinks
    public int unfilteredGain = 4;
    public int filteredGain = 8;
    public int filteredWaterBucketGain = 8;
    public int milkBucketGain = 8;
    public int mushroomStewGain = 2;
    public int rabbitStewGain = 2;
    public int beetrootSoupGain = 2;
    public int melonSliceGain = 1;

    //bowl
    public int bowlGain = 3;

    //poison
    public float waterBottlePoisonChance = 0.5f;
    /**
     * Each chance is compared as nextFloat() < chance, so 0.5 poisons about half the drinks, 0
     * never poisons and 1 always does.
     */
    public float bowlPoisonChance = 0.4f;
    /**
     * Effect durations in ticks: 300 ticks is 15 seconds.
     */
    public int nauseaDuration = 300;
    public int poisonDuration = 100;
    public int darknessDuration = 300;

    //rain collector
    public int rainFillIntervalTicks = 100;
    public int rainFillAmount = 2;

    //stack sizes
    public int purifiedStack = 4;
    /**
     * Where this value is read it is raised to at least 1, so 0 or a negative number still allows
     * single bottles.
     */
    public int waterBottleStack   = 4;

    //returnable
    public int purifiedWaterBucketDurability = 12;
    /**
     * The cost is raised to at least 1 where it is used, so a configured 0 still wears the bucket.
     */
    public int purifiedWaterBucketDrinkCost = 1;

    //lifestraw
    public int lifestrawDurability = 64;
    public int lifestrawUseCost = 1;

    // Custom drinks registered via config — mapped to thirst gain
    // Add full mod item IDs here: "modid:item_name": gain
    public Map<String, Integer> customDrinkGains = defaultCustomDrinkGains();

    /**
     * LinkedHashMap keeps insertion order, so the written JSON lists the entries in this order.
     * Keys are compared against the drunk item's "namespace:path" registry ID, and a gain of zero
     * or below is ignored. If the JSON file supplies this map, Gson replaces the default map
     * entirely rather than merging with it.
     */
    private static Map<String, Integer> defaultCustomDrinkGains() {
        Map<String, Integer> m = new LinkedHashMap<>();
        m.put("better_mcdonalds_mod:coca_cola",            6);
        m.put("better_mcdonalds_mod:fanta",                6);
        m.put("better_mcdonalds_mod:sprite",               6);
        m.put("better_mcdonalds_mod:lipton_ice_tea_peach", 5);
        m.put("better_mcdonalds_mod:mcflurry",             3);
        m.put("better_mcdonalds_mod:mcflurry_chocolate",   3);
        return m;
    }
}
