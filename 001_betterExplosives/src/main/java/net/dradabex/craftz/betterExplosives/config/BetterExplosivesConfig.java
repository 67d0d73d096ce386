/*
 * Holds every tunable explosive setting in one static Data object that the rest of the mod reads
 * through get(). load() reads better-explosives.json from the Fabric config directory, fills in
 * any section that came back null, swaps it in as the current instance, and then writes the full
 * instance back to the file. Until load() succeeds, get() returns the built-in defaults below.
 * Gson maps each public field name directly to a JSON key, so renaming a field changes the file
 * format. Keys missing from the file keep their field defaults, because Gson builds each object
 * through its no-argument constructor.
 */
package net.dradabex.craftz.betterExplosives.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class BetterExplosivesConfig {
    /**
     * Pretty printing keeps the file readable, since load() rewrites it every time.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Only load() replaces this object, so get() always returns a complete, non-null Data.
     */
    private static Data INSTANCE = new Data();

    /**
     * Entities call this each time they need a value, for example once per C4 tick, so they pick
     * up a replaced instance without caching it.
     */
    public static Data get() { return INSTANCE; }

    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("better-explosives.json");
        try {
            // If the file does not exist, nothing is read and the write below creates it from the
            // current values.
            if (Files.exists(path)) {
                try (Reader r = Files.newBufferedReader(path)) {
                    Data loaded = GSON.fromJson(r, Data.class);
                    // Gson returns null for input with no JSON value, such as an empty file; in
                    // that case the previous instance stays in use.
                    if (loaded != null) {
                        // Sections set to null in the file are rebuilt before the object is
                        // published, so callers can dereference sections without null checks.
                        loaded.normalize();
                        INSTANCE = loaded;
                    }
                }
            }
            // Always rewrite so newly added keys appear in the file.
            try (Writer w = Files.newBufferedWriter(path)) {
                // The write is in the same try block as the read, so a parse failure jumps to the
                // catch before it and leaves the unreadable file as it was.
                GSON.toJson(INSTANCE, w);
            }
        } catch (Exception e) {
            // Ignore errors silently — the current values stay in use.
        }
    }

    /**
     * Each field is one top-level JSON section, and the snake_case names are the keys users edit.
     */
    public static class Data {
        public ExplosionsConfig explosions     = new ExplosionsConfig();
        public C4Config         c4             = new C4Config();
        public DynamiteConfig   dynamite       = new DynamiteConfig();
        public Dynamite3xConfig dynamite_3x    = new Dynamite3xConfig();
        public HandGrenadeConfig hand_grenade  = new HandGrenadeConfig();
        public HeGrenadeConfig  he_grenade     = new HeGrenadeConfig();
        public FlashConfig      flash          = new FlashConfig();
        public IncendiaryConfig incendiary     = new IncendiaryConfig();
        public MolotovConfig    molotov        = new MolotovConfig();
        public SmokeGrenadeConfig smoke_grenade = new SmokeGrenadeConfig();
        public DecoyConfig      decoy          = new DecoyConfig();
        public LandmineConfig   landmine       = new LandmineConfig();
        public SmallBombConfig  small_bomb     = new SmallBombConfig();
        public LargeBombConfig  large_bomb     = new LargeBombConfig();
        public NuclearBombConfig nuclear_bomb  = new NuclearBombConfig();

        /**
         * Only whole sections are replaced. A null or missing key inside a section is not handled
         * here.
         */
        void normalize() {
            if (explosions     == null) explosions     = new ExplosionsConfig();
            if (c4             == null) c4             = new C4Config();
            if (dynamite       == null) dynamite       = new DynamiteConfig();
            if (dynamite_3x    == null) dynamite_3x    = new Dynamite3xConfig();
            if (hand_grenade   == null) hand_grenade   = new HandGrenadeConfig();
            if (he_grenade     == null) he_grenade     = new HeGrenadeConfig();
            if (flash          == null) flash          = new FlashConfig();
            if (incendiary     == null) incendiary     = new IncendiaryConfig();
            if (molotov        == null) molotov        = new MolotovConfig();
            if (smoke_grenade  == null) smoke_grenade  = new SmokeGrenadeConfig();
            if (decoy          == null) decoy          = new DecoyConfig();
            if (landmine       == null) landmine       = new LandmineConfig();
            if (small_bomb     == null) small_bomb     = new SmallBombConfig();
            if (large_bomb     == null) large_bomb     = new LargeBombConfig();
            if (nuclear_bomb   == null) nuclear_bomb   = new NuclearBombConfig();
        }
    }

    // ---- Cross-cutting tuning ----

    public static class ExplosionsConfig {
        /** Allow explosions to turn blocks into falling blocks. */
        public boolean falling_blocks     = true;
        /** Probability ∈ [0..1] that an explosion produces falling blocks. */
        public double  falling_blocks_chance = 0.2;
        /** Cap on how many falling blocks a single blast can produce. */
        public int     falling_blocks_max = 200;
    }

    // ---- Fused explosives ----

    public static class C4Config {
        /**
         * Counted only while the C4 is stuck. It also waits for the last 32-tick beep to finish,
         * so a value of 20 on a freshly planted charge still detonates at tick 32.
         */
        public int   fuse_ticks       = 200;
        /**
         * Passed straight to Level.explode with TNT-style block interaction.
         */
        public float explosion_power  = 5.0f;
    }

    public static class DynamiteConfig {
        public int   fuse_ticks       = 60;
        public float explosion_power  = 1.0f;
    }

    public static class Dynamite3xConfig {
        public int   fuse_ticks       = 60;
        public float explosion_power  = 3.0f;
    }

    // ---- Throwable grenades ----

    public static class HandGrenadeConfig {
        public float explosion_power  = 1.0f;
    }

    public static class HeGrenadeConfig {
        /**
         * Counted from the tick the grenade spawns, including flight time, not from landing.
         */
        public int   fuse_ticks       = 60;
        public float explosion_power  = 3.5f;
    }

    /**
     * Only players whose view is aimed at the flash and who have line of sight to it receive these
     * effects.
     */
    public static class FlashConfig {
        /** Radius in blocks of the blindness/nausea effect emanating from the flash point. */
        public float radius             = 8.0f;
        /** Duration of the blindness effect in ticks. */
        public int   blindness_duration = 100;
        /** Duration of the nausea effect in ticks. */
        public int   nausea_duration    = 80;
    }

    // ---- Fire ----

    public static class IncendiaryConfig {
        public int fire_block_radius   = 3;
        public int fire_entity_radius  = 4;
        public int fire_duration_ticks = 100;
    }

    public static class MolotovConfig {
        public int fire_radius = 2;
    }

    // ---- Zone-place ----

    public static class SmokeGrenadeConfig {
        public int duration = 200;
    }

    public static class DecoyConfig {
        public int duration = 200;
    }

    // ---- Proximity ----

    public static class LandmineConfig {
        public float  explosion_power = 3.0f;
        /** Chain-trigger radius: nearby mines detonate if within this many blocks of any blast. */
        public double chain_radius    = 4.0;
    }

    // ---- Bombs ----

    public static class SmallBombConfig {
        public float explosion_power = 4.0f;
    }

    public static class LargeBombConfig {
        public float explosion_power = 7.0f;
    }

    public static class NuclearBombConfig {
        public float   explosion_power          = 45.0f;
        /** Enables the cinematic detonation sequence. */
        public boolean cinematic                = true;
        public int     detonation_delay_ticks   = 30;   // ~1.5s
        // Shockwave extent, duration and damage.
        public double  shockwave_radius         = 55.0;
        public int     shockwave_duration_ticks = 45;    // ~2.25s
        public float   shockwave_damage         = 60.0f;
        // Mushroom cloud lifetime, height and radius.
        public int     cloud_lifetime_ticks     = 460;
        public double  cloud_height             = 100.0;
        public double  cloud_radius             = 50.0;
    }
}
