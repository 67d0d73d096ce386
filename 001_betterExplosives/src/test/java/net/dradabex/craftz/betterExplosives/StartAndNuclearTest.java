/*
 * Tests start-up and the nuclear bomb. It loads a partial config file and checks that defaults
 * fill the gaps and that the file is rewritten. It counts what was registered under the mod's
 * namespace and checks the creative tab. It then drives a nuclear bomb through its delayed
 * cinematic detonation, its instant detonation, and the shockwave damage. The last case checks
 * that explosion debris becomes falling blocks up to the configured cap, and that none is spawned
 * when this is switched off.
 */
package net.dradabex.craftz.betterExplosives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.entity.NuclearBombEntity;
import net.dradabex.craftz.betterExplosives.entity.NuclearExplosionEntity;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.junit.jupiter.api.Test;

class StartAndNuclearTest extends ExplosivesTestBase {

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("better-explosives", path);
    }

    @Test
    void startNormalisesAndRewritesTheConfigAndRegistersEverything() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("better-explosives.json");
        // A null c4 section and a dynamite section that sets only the fuse.
        Files.writeString(file, "{\"c4\": null, \"dynamite\": {\"fuse_ticks\": 5}}");
        BetterExplosivesConfig.load();
        assertEquals(5, BetterExplosivesConfig.get().dynamite.fuse_ticks);
        // The null c4 section comes back with its default fuse of 200.
        assertEquals(200, BetterExplosivesConfig.get().c4.fuse_ticks);
        // The rewritten file includes sections that the input file did not mention.
        assertTrue(Files.readString(file).contains("\"nuclear_bomb\""));
        Files.delete(file);
        // Deleting the file and loading again restores the config for the rest of the test.
        BetterExplosivesConfig.load();

        // Fifteen entity types are registered under the mod's namespace.
        assertEquals(15, BuiltInRegistries.ENTITY_TYPE.values().stream().filter(t -> t.toString().startsWith("better-explosives:")).count());
        assertNotNull(BuiltInRegistries.PARTICLE_TYPE.getValue(id("grenade_smoke")));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(id("airstrike")));
        // Fifteen sound events are registered under the mod's namespace.
        assertEquals(15, BuiltInRegistries.SOUND_EVENT.values().stream().filter(s -> s.location().getNamespace().equals("better-explosives")).count());
    }

    @Test
    void creativeTabListsTheFifteenItems() {
        List<ItemStack> items = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("better_explosives_tab")).getDisplayItems();
        assertEquals(15, items.size());
        // The talkie-walkie is the fifteenth and last tab entry.
        assertTrue(items.get(14).is(ExplosivesItems.TALKIE_WALKIE));
    }

    @Test
    void nuclearBombImpactStartsTheNuclearExplosion() {
        BetterExplosivesConfig.NuclearBombConfig cfg = BetterExplosivesConfig.get().nuclear_bomb;
        cfg.explosion_power = 4f;
        cfg.cloud_lifetime_ticks = 120;
        // Spawned 26 blocks above the surface, so it falls for up to 100 ticks before impact.
        NuclearBombEntity bomb = new NuclearBombEntity(level, 20.5, 30.0, 20.5);
        level.addFreshEntity(bomb);
        tickUntil(bomb::isRemoved, 100);
        // The impact leaves a nuclear explosion entity rather than a blast.
        NuclearExplosionEntity nuke = entities(NuclearExplosionEntity.class).get(0);
        // Nothing explodes during the first detonation_delay_ticks - 1 ticks of the explosion
        // entity.
        tick(cfg.detonation_delay_ticks - 1);
        assertEquals(0, events("explosion"));
        tick(1);
        // The blast and its effect sound come on exactly the next tick.
        assertEquals(1, events("explosion"));
        assertEquals(1, events("sound better-explosives:airstrike_effect"));
        tickUntil(nuke::isRemoved, 200);
        // The explosion entity is removed after exactly cloud_lifetime_ticks of its own ticks.
        assertEquals(cfg.cloud_lifetime_ticks, nuke.tickCount);
    }

    @Test
    void withoutCinematicTheBombExplodesAtOnce() {
        BetterExplosivesConfig.get().nuclear_bomb.cinematic = false;
        BetterExplosivesConfig.get().nuclear_bomb.explosion_power = 4f;
        NuclearBombEntity bomb = new NuclearBombEntity(level, 20.5, 30.0, 20.5);
        level.addFreshEntity(bomb);
        tickUntil(bomb::isRemoved, 100);
        assertTrue(entities(NuclearExplosionEntity.class).isEmpty());
        // With cinematic off, the impact blasts directly at the configured power and spawns no
        // explosion entity.
        assertTrue(hostEvents().anyMatch(e -> e.startsWith("explosion") && e.contains("power 4.0")));
    }

    @Test
    void shockwaveRingHitsEachEntityOnce() {
        BetterExplosivesConfig.NuclearBombConfig cfg = BetterExplosivesConfig.get().nuclear_bomb;
        cfg.explosion_power = 1f;
        cfg.shockwave_damage = 10f;
        // Survival mode, so the shockwave can take health.
        player.setGameMode(GameType.SURVIVAL);
        level.addFreshEntity(new NuclearExplosionEntity(level, 20.5, 4.0, 0.5));
        // Long enough for the detonation and the full shockwave, plus 5 ticks.
        tick(cfg.detonation_delay_ticks + cfg.shockwave_duration_ticks + 5);
        // The damage falls off linearly with distance: damage × (1 − 20 / radius), for the 20
        // blocks the test assumes. For example, a radius of 100 gives 10 × 0.8 = 8.
        float expected = (float) (cfg.shockwave_damage * (1.0 - 20.0 / cfg.shockwave_radius));
        assertEquals(20f - expected, player.getHealth(), 0.5f);
        // The entity sits at +x from the player, so the push must point toward −x.
        assertTrue(player.getDeltaMovement().x < 0);
    }

    @Test
    void explosionDebrisFliesAsFallingBlocksUpToTheCap() {
        BetterExplosivesConfig.ExplosionsConfig cfg = BetterExplosivesConfig.get().explosions;
        // A chance of 1.0 means every eligible block would fly, so only the cap of 5 limits the
        // count.
        cfg.falling_blocks_chance = 1.0;
        cfg.falling_blocks_max = 5;
        level.explode(null, 20.5, 3.5, 20.5, 2f, Level.ExplosionInteraction.TNT);
        assertEquals(5, entities(FallingBlockEntity.class).size());
        // The blast centre is still carved out; the blocks become debris and are not merely
        // copied.
        assertTrue(level.getBlockState(new BlockPos(20, 3, 20)).isAir());
        assertTrue(entities(FallingBlockEntity.class).get(0).getBlockState().is(Blocks.STONE));

        cfg.falling_blocks = false;
        level.explode(null, -20.5, 3.5, -20.5, 2f, Level.ExplosionInteraction.TNT);
        // With falling blocks off, a second blast adds no debris: the count stays at the 5 from
        // the first blast.
        assertEquals(5, entities(FallingBlockEntity.class).size());
        assertTrue(level.getBlockState(new BlockPos(-21, 3, -21)).isAir());
        // The crater is carved, but the block at y=0 below it remains.
        assertFalse(level.getBlockState(new BlockPos(-21, 0, -21)).isAir());
    }
}
