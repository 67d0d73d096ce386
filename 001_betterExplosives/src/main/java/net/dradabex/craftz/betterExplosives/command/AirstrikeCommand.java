package net.dradabex.craftz.betterExplosives.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.BetterExplosives;
import net.dradabex.craftz.betterExplosives.entity.SmallBombEntity;
import net.dradabex.craftz.betterExplosives.handler.DelayedTaskHandler;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;

/**
 * Handles the /airstrike command. A siren plays first, then bombs are fired in from one side of
 * the aimed point so they come down in a line around it.
 */
public class AirstrikeCommand {

    // First bomb of each player's most recent strike, keyed by player UUID.
    public static final java.util.HashMap<java.util.UUID, ThrowableItemProjectile> trackedBombs = new java.util.HashMap<>();

    // Number of bombs dropped by the default airstrike.
    private static final int DEFAULT_BOMB_COUNT = 12;

    // No lead-in delay by default.
    private static final int NO_LEAD_IN_TICKS = 0;

    // Length of the airstrike warning siren in ticks.
    public static final int SIREN_DURATION_TICKS = 69;

    // --- Warhead timing ---
    //
    // Total delay before the warhead detonation: announcement plus siren.
    private static final int WARHEAD_ANNOUNCE_DURATION_TICKS = 1925;
    /**
     * 1925 + 69 = 1994 ticks. The siren length is part of the total, so changing
     * SIREN_DURATION_TICKS also moves the warhead detonation.
     */
    public static final int  WARHEAD_TOTAL_DELAY_TICKS       = WARHEAD_ANNOUNCE_DURATION_TICKS + SIREN_DURATION_TICKS;

    // Lead-in window for the warhead strike.
    public static final int WARHEAD_LEAD_IN_TICKS = 1934;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("airstrike")
                .executes(context -> {
                    CommandSourceStack source = context.getSource();
                    // Throws when the source is not a player, so the console and command blocks
                    // cannot run this command.
                    ServerPlayer player = source.getPlayerOrException();
                    ServerLevel level = source.getLevel();
                    launch(level, player);
                    return 1;
                })
        );
    }

    // Plays the warning siren at the player's position.
    public static void playSiren(ServerLevel level, ServerPlayer player) {
        level.playSound(null,
                player.getX(), player.getY(), player.getZ(),
                BetterExplosives.AIRSTRIKE_SOUND, SoundSource.MASTER, 1.0f, 1.0f);
    }

    // Plays the warning siren and immediately schedules the jet flyover + bomb drops.
    // No separate activation sound — the siren is the activation announcement.
    public static void launch(ServerLevel level, ServerPlayer player) {
        launch(level, player, SmallBombEntity::new, DEFAULT_BOMB_COUNT, NO_LEAD_IN_TICKS);
    }

    // Overload with a custom bomb factory and count, without lead-in.
    public static void launch(ServerLevel level, ServerPlayer player,
                              BombFactory bombFactory, int bombCount) {
        launch(level, player, bombFactory, bombCount, NO_LEAD_IN_TICKS);
    }

    // Core entry. `leadInTicks` delays the jet sound and every bomb spawn by that many ticks.
    public static void launch(ServerLevel level, ServerPlayer player,
                              BombFactory bombFactory, int bombCount, int leadInTicks) {
        playSiren(level, player);
        scheduleStrike(level, player, bombFactory, bombCount, leadInTicks);
    }

    // Schedules the jet flyover sound and the bomb drops starting at leadInTicks.
    public static void scheduleStrike(ServerLevel level, ServerPlayer player,
                                       BombFactory bombFactory, int bombCount, int leadInTicks) {
        // Jet flyover sound plays ~1.75s (35 ticks) after the start of the bomb salvo.
        DelayedTaskHandler.schedule(level.getServer(), leadInTicks + 35, () ->
                level.playSound(null,
                        player.getX(), player.getY(), player.getZ(),
                        BetterExplosivesSounds.JET_FLY_OVERHEAD, SoundSource.MASTER, 1.5f, 1.0f));

        // Ray length is 200 blocks and fluids are ignored. A miss falls back to a point in the
        // look direction instead of cancelling the strike.
        HitResult hitResult = player.pick(200.0, 0.0f, false);
        double targetX, targetY, targetZ;
        if (hitResult.getType() == HitResult.Type.BLOCK) {
            net.minecraft.core.BlockPos hitPos = ((BlockHitResult) hitResult).getBlockPos();
            targetX = hitPos.getX() + 0.5;
            targetY = hitPos.getY();
            targetZ = hitPos.getZ() + 0.5;
        } else {
            Vec3 look = player.getLookAngle();
            // look.y is dropped and x/z are not renormalised. Looking level puts the target 100
            // blocks away; looking steeply up or down puts it much closer.
            targetX = player.getX() + look.x * 100.0;
            targetY = player.getY();
            targetZ = player.getZ() + look.z * 100.0;
        }

        // Bombs spawn SPAWN_DIST blocks to the side of the target (perpendicular to the line of
        // sight) and SPAWN_HEIGHT blocks above it.
        final double SPAWN_DIST   = 80.0;
        final double SPAWN_HEIGHT = 120.0;
        final double TICKS        = 60.0;   // ~3 seconds of flight
        final double GRAVITY      = 0.03;
        final double DRAG         = 0.99;
        final double SPREAD       = 10.0;

        Vec3 eyePos    = player.getEyePosition();
        Vec3 targetPos = new Vec3(targetX, targetY, targetZ);
        Vec3 dir       = targetPos.subtract(eyePos).normalize();
        // Horizontal perpendicular to the line of sight, so the sideways spawn offset never
        // changes height.
        Vec3 perpH     = new Vec3(-dir.z, 0.0, dir.x).normalize();

        // Each drop is scheduled at increasing times so bombs form a line along the flight path.
        final int STAGGER_TICKS = 8;

        // Track the first bomb of the strike per player.
        final java.util.UUID playerUUID = player.getUUID();

        // Horizontal speed decays by DRAG each tick, so the distance covered in TICKS ticks is
        // the initial speed times this geometric sum.
        double effectiveTicks = (1.0 - Math.pow(DRAG, TICKS)) / (1.0 - DRAG);

        // A bombCount of zero or less drops nothing, but the siren and jet sound still play.
        for (int i = 0; i < bombCount; i++) {
            final int index = i;
            // Bomb i spawns at leadInTicks + 8i + 0..4. With 12 bombs the last one spawns 88 to 92
            // ticks after the lead-in. The stagger (8) is larger than the maximum jitter (4), so
            // bomb 0 always spawns first.
            int spawnDelay = leadInTicks + i * STAGGER_TICKS + level.getRandom().nextInt(5);
            // All random offsets are drawn now, at scheduling time. lateralOffset is ±10 along the
            // line of sight, and the hit jitter is ±5 on each axis.
            final double lateralOffset = (level.getRandom().nextDouble() - 0.5) * 20.0;
            final double randHitX = (level.getRandom().nextDouble() - 0.5) * SPREAD;
            final double randHitZ = (level.getRandom().nextDouble() - 0.5) * SPREAD;

            DelayedTaskHandler.schedule(level.getServer(), spawnDelay, () -> {
                // The target, dir and perpH are captured when the strike is scheduled. Moving the
                // player afterwards does not shift the drop zone.
                double spawnX  = targetX + perpH.x * SPAWN_DIST + dir.x * lateralOffset;
                double spawnZ  = targetZ + perpH.z * SPAWN_DIST + dir.z * lateralOffset;
                double spawnY  = targetY + SPAWN_HEIGHT;
                double hitX    = targetX + randHitX;
                double hitZ    = targetZ + randHitZ;

                ThrowableItemProjectile b = bombFactory.create(level, spawnX, spawnY, spawnZ);

                // Horizontal: initial velocity so the dragged flight ends on the hit point.
                double velX = (hitX - spawnX) / effectiveTicks;
                // effectiveTicks = (1 - 0.99^60) / 0.01 ≈ 45.3. A spawn 80 blocks to the side
                // therefore starts at about 1.77 blocks per tick horizontally.
                double velZ = (hitZ - spawnZ) / effectiveTicks;
                // Vertical: initial velocity that reaches the target height after TICKS ticks
                // of the same DRAG, with GRAVITY taken off each tick.
                double vertBase = (targetY - spawnY + GRAVITY * (TICKS - effectiveTicks) / (1.0 - DRAG));
                // Default example: -120 + 0.03·(60 - 45.3)/0.01 ≈ -75.8, so velY ≈ -1.68. These
                // constants are not read from the bomb, so the landing point only matches if the
                // projectile moves with the same gravity and drag.
                double velY = vertBase / effectiveTicks;

                b.setDeltaMovement(velX, velY, velZ);
                level.addFreshEntity(b);

                // Each new strike overwrites the player's entry. Nothing in this class removes
                // entries.
                if (index == 0) {
                    trackedBombs.put(playerUUID, b);
                }
            });
        }
    }

    /**
     * Creates the projectile for each dropped bomb, used by
     * {@link #launch(ServerLevel, ServerPlayer, BombFactory, int)}.
     */
    @FunctionalInterface
    public interface BombFactory {
        /**
         * Only builds the projectile. The caller sets its velocity and adds it to the level.
         */
        ThrowableItemProjectile create(ServerLevel level, double x, double y, double z);
    }
}
