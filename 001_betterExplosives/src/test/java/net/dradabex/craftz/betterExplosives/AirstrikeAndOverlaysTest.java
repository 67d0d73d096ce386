/*
 * Tests the airstrike command and the HUD overlays against a server booted fresh for each test.
 * The airstrike cases run the command as the player and then read the host event log and the
 * tracked-bomb map in AirstrikeCommand. The overlay cases render a client frame and look for
 * particular fill and blit records among its draws. The blindness case checks the white-out fill
 * and the after-image blit. The nuclear case checks the orange-red edge tint.
 */
package net.dradabex.craftz.betterExplosives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.client.handler.FlashGhostCapture;
import net.dradabex.craftz.betterExplosives.command.AirstrikeCommand;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.entity.NuclearExplosionEntity;

import org.junit.jupiter.api.Test;

class AirstrikeAndOverlaysTest extends ExplosivesTestBase {

    /**
     * Runs the command through the server's command dispatcher with the player as its source, so
     * the strike aims from the player's position and view.
     */
    private void airstrike() {
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/airstrike");
    }

    @Test
    void airstrikeDropsTwelveSmallBombsAroundTheLookedAtBlockAfterTheSiren() {
        // Sets a small blast power so each bomb leaves a small crater.
        BetterExplosivesConfig.get().small_bomb.explosion_power = 1f;
        // Debris of the first blasts could stop a later bomb in mid-air.
        BetterExplosivesConfig.get().explosions.falling_blocks = false;
        airstrike();
        // The siren sound is logged as soon as the command runs, before any bomb is dropped.
        assertEquals(1, events("sound better-explosives:airstrike"));
        // 250 ticks covers the siren and all twelve drops.
        tick(250);
        List<String> explosions = hostEvents().filter(e -> e.startsWith("explosion")).toList();
        assertEquals(12, explosions.size());
        for (String e : explosions) {
            // A logged explosion reads "explosion at x y z ...", so after splitting on spaces
            // index 2 is x and index 4 is z.
            String[] at = e.split(" ");
            // Every bomb must land within 6.5 blocks of the point (0.5, 3.5) on both the x and z
            // axes.
            assertTrue(Math.abs(Double.parseDouble(at[2]) - 0.5) < 6.5 && Math.abs(Double.parseDouble(at[4]) - 3.5) < 6.5, e);
        }
        assertEquals(1, events("sound better-explosives:jet_fly_overhead"));
    }

    @Test
    void theCallerFollowsTheFirstBombUntilItIsGone() {
        airstrike();
        // Waits up to 20 ticks for the first bomb to be registered under the caller's UUID.
        tickUntil(() -> AirstrikeCommand.trackedBombs.containsKey(player.getUUID()), 20);
        ThrowableItemProjectile bomb = AirstrikeCommand.trackedBombs.get(player.getUUID());
        for (int i = 0; i < 20; i++) {
            tick(1);
            // The caller is held exactly 1.5 blocks above the bomb on every tick.
            assertEquals(bomb.getY() + 1.5, player.getY(), 1e-6);
            // The bound is sqrt(3² + 1.5²) ≈ 3.354, which allows a horizontal offset of at most 3
            // blocks on top of the fixed 1.5-block rise.
            assertTrue(player.position().distanceTo(bomb.position()) < Math.sqrt(3 * 3 + 1.5 * 1.5) + 1e-6);
        }
        tickUntil(bomb::isRemoved, 200);
        Vec3 left = player.position();
        // Five more ticks with no movement show the player is no longer being moved once the bomb
        // is gone.
        tick(5);
        assertEquals(left.toString(), player.position().toString());
        assertFalse(AirstrikeCommand.trackedBombs.containsKey(player.getUUID()));
    }

    @Test
    void aBlindingFlashWhitesOutTheHudThenDrawsTheAfterImage() {
        tick(150);
        // An opaque white fill over the whole 427×240 GUI area.
        GuiGraphicsExtractor.Fill whiteOut = new GuiGraphicsExtractor.Fill(0, 0, 427, 240, 0xFFFFFFFF);
        assertFalse(client.renderFrame().draws.contains(whiteOut));
        // Blindness is applied directly, with the flash's configured duration, in place of
        // throwing a flash.
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, BetterExplosivesConfig.get().flash.blindness_duration, 0));
        tick(1);
        List<Record> draws = client.renderFrame().draws;
        // The white-out must be the last draw, so that it covers everything drawn before it.
        assertEquals(whiteOut, draws.get(draws.size() - 1));
        assertTrue(FlashGhostCapture.isReady());
        // The after-image is the captured texture drawn at full GUI size.
        assertTrue(draws.stream().anyMatch(d -> d instanceof GuiGraphicsExtractor.Blit b
                && b.texture().equals(FlashGhostCapture.textureId()) && b.width() == 427 && b.height() == 240));
    }

    /**
     * Masks off the alpha so that tint fills of any opacity still match the colour 0xF23A0A.
     */
    private long auraFills() {
        return client.renderFrame().draws.stream()
                .filter(d -> d instanceof GuiGraphicsExtractor.Fill f && (f.color() & 0xFFFFFF) == 0xF23A0A).count();
    }

    @Test
    void aNearbyNuclearExplosionTintsTheHudEdges() {
        BetterExplosivesConfig.get().nuclear_bomb.explosion_power = 1f;
        // An explosion 400 blocks away along x must produce no tint.
        level.addFreshEntity(new NuclearExplosionEntity(level, 400.5, 4.0, 0.5));
        tick(35);
        assertEquals(0, auraFills());
        level.addFreshEntity(new NuclearExplosionEntity(level, 30.5, 4.0, 0.5));
        tick(35);
        // An explosion 30 blocks away must produce more than 88 (22 × 4) tint fills.
        assertTrue(auraFills() > 22 * 4);
    }
}
