/*
 * Tests the thrown explosives one at a time, each thrown from the player's main hand and ticked
 * until it is removed. Results are read from the host event log, the client's particle engine, the
 * player's effects and fire state, and a count of fire blocks in a fixed box around the throw. The
 * flash case restarts the server part way through, so that the second throw meets a player without
 * the first flash's effects.
 */
package net.dradabex.craftz.betterExplosives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.dradabex.craftz.betterExplosives.client.particle.ExplosionEmberParticle;
import net.dradabex.craftz.betterExplosives.client.particle.GrenadeSmokeParticle;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.entity.DecoyEntity;
import net.dradabex.craftz.betterExplosives.entity.FlashEntity;
import net.dradabex.craftz.betterExplosives.entity.HandGrenadeEntity;
import net.dradabex.craftz.betterExplosives.entity.HeGrenadeEntity;
import net.dradabex.craftz.betterExplosives.entity.IncendiaryEntity;
import net.dradabex.craftz.betterExplosives.entity.MolotovEntity;
import net.dradabex.craftz.betterExplosives.entity.SmokeGrenadeEntity;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesParticles;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.junit.jupiter.api.Test;

class ThrownExplosivesTest extends ExplosivesTestBase {

    private long fireBlocks() {
        long fires = 0;
        // The box covers 17 × 21 × 4 = 1428 positions around where the throws land.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 12; z++) for (int y = 3; y <= 6; y++) {
            if (level.getBlockState(new BlockPos(x, y, z)).is(Blocks.FIRE)) fires++;
        }
        return fires;
    }

    @Test
    void handGrenadeIsThrownAndExplodesWhereItHits() {
        // Survival mode, so the throw uses up an item; invulnerability lets the player survive the
        // blast.
        player.setGameMode(GameType.SURVIVAL);
        player.getAbilities().invulnerable = true;
        HandGrenadeEntity grenade = throwHeld(ExplosivesItems.HAND_GRENADE, HandGrenadeEntity.class);
        // The stack of two drops to one.
        assertEquals(1, player.getMainHandItem().getCount());
        // The throw goes forward along +z faster than one block per tick.
        assertTrue(grenade.getDeltaMovement().z > 1.0);
        tickUntil(grenade::isRemoved, 100);
        assertTrue(grenade.isRemoved());
        assertTrue(hostEvents().anyMatch(e -> e.startsWith("explosion at") && e.contains("power 1.0")));
        // The block just under the grenade's last position has been blown away.
        assertTrue(level.getBlockState(BlockPos.containing(grenade.getX(), grenade.getY() - 0.5, grenade.getZ())).isAir());
    }

    @Test
    void heGrenadeExplodesAfterItsFuseWithEmbers() {
        HeGrenadeEntity grenade = throwHeld(ExplosivesItems.HE_GRENADE, HeGrenadeEntity.class);
        // One tick short of the fuse, the grenade must still be present.
        tick(BetterExplosivesConfig.get().he_grenade.fuse_ticks - 1);
        assertFalse(grenade.isRemoved());
        tick(1);
        assertTrue(grenade.isRemoved());
        // The HE grenade blasts at power 3.5 and leaves ember particles on the client.
        assertTrue(hostEvents().anyMatch(e -> e.startsWith("explosion") && e.contains("power 3.5")));
        assertTrue(client.particleEngine.particles.stream().anyMatch(p -> p instanceof ExplosionEmberParticle));
    }

    @Test
    void flashBlindsOnlyPlayersLookingAtIt() {
        FlashEntity flash = throwHeld(ExplosivesItems.FLASH, FlashEntity.class);
        tickUntil(flash::isRemoved, 100);
        // The blindness lasts the configured duration, give or take one tick.
        assertEquals(BetterExplosivesConfig.get().flash.blindness_duration, player.getEffect(MobEffects.BLINDNESS).getDuration(), 1);
        assertTrue(player.hasEffect(MobEffects.NAUSEA));
        assertEquals(1, events("sound better-explosives:flash_effect"));

        // A new server resets the player's effects; only the fields are reassigned, and the config
        // and event log are left as they are.
        server = Launcher.startServer();
        player = server.getPlayerList().getPlayers().get(0);
        level = server.overworld();
        FlashEntity behind = throwHeld(ExplosivesItems.FLASH, FlashEntity.class);
        // Turning 180° after the throw puts the flash behind the player, so the player is not
        // blinded.
        player.setYRot(180f);
        tickUntil(behind::isRemoved, 100);
        assertFalse(player.hasEffect(MobEffects.BLINDNESS));
    }

    @Test
    void smokeGrenadeSmokesForItsDurationThenGoes() {
        BetterExplosivesConfig.get().smoke_grenade.duration = 30;
        SmokeGrenadeEntity smoke = throwHeld(ExplosivesItems.SMOKE_GRENADE, SmokeGrenadeEntity.class);
        tickUntil(smoke::isRemoved, 200);
        assertTrue(smoke.isRemoved());
        // At least 90 smoke particles are spawned, which is three for each of the 30 ticks of
        // smoke.
        assertTrue(client.particleEngine.spawned.stream().filter(p -> p.particle() == BetterExplosivesParticles.GRENADE_SMOKE).count() >= 30 * 3);
        assertTrue(client.particleEngine.particles.stream().anyMatch(p -> p instanceof GrenadeSmokeParticle));
    }

    @Test
    void decoyFakesGunfireUntilItsDurationEnds() {
        BetterExplosivesConfig.get().decoy.duration = 100;
        DecoyEntity decoy = throwHeld(ExplosivesItems.DECOY, DecoyEntity.class);
        tickUntil(decoy::isRemoved, 300);
        long shots = events("sound minecraft:entity.firework_rocket.blast");
        // Integer division gives bounds of 7 and 51 shots, which fits gaps of between 2 and 14
        // ticks over the 100 ticks.
        assertTrue(shots >= 100 / 14 && shots <= 100 / 2 + 1, "shots: " + shots);
        assertTrue(decoy.isRemoved());
    }

    @Test
    void incendiarySetsFireAroundAndBurnsLivingEntities() {
        // Aiming 70° down lands the grenade close enough that the player burns too.
        player.setXRot(70f);
        IncendiaryEntity grenade = throwHeld(ExplosivesItems.INCENDIARY, IncendiaryEntity.class);
        tickUntil(grenade::isRemoved, 100);
        assertTrue(fireBlocks() > 10);
        assertTrue(player.isOnFire());
    }

    @Test
    void molotovBurnsASmallerAreaWithItsOwnSounds() {
        MolotovEntity molotov = throwHeld(ExplosivesItems.MOLOTOV, MolotovEntity.class);
        tickUntil(molotov::isRemoved, 100);
        assertEquals(1, events("sound better-explosives:molotov_throw"));
        assertEquals(1, events("sound better-explosives:molotov_hit"));
        long fires = fireBlocks();
        // The molotov lights between 5 and 13 fire blocks and does not set the player alight.
        assertTrue(fires > 4 && fires <= 13, "fires: " + fires);
        assertFalse(player.isOnFire());
    }
}
