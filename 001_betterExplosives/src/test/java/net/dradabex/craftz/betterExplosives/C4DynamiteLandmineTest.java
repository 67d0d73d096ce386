/*
 * Tests C4, dynamite and landmines by throwing or placing them as the player and then ticking the
 * server. Results are read from the host event log and from whether each entity has been removed.
 * The C4 cases record the tick of every beep and of the explosion in one list, then check the beep
 * pacing, the quiet tail before detonation, and that the fuse and face survive a save and load.
 * The landmine cases cover placing a mine only on the top face, setting it off by stepping on it,
 * and chaining only to nearby mines.
 */
package net.dradabex.craftz.betterExplosives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.HostEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.entity.C4Entity;
import net.dradabex.craftz.betterExplosives.entity.Dynamite3Entity;
import net.dradabex.craftz.betterExplosives.entity.DynamiteEntity;
import net.dradabex.craftz.betterExplosives.entity.LandmineEntity;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.junit.jupiter.api.Test;

class C4DynamiteLandmineTest extends ExplosivesTestBase {

    /**
     * The hit point is always the top centre of the block (x+0.5, y+1, z+0.5). The face passed in
     * decides which face the click counts as, so side-face clicks still report a top-surface
     * point.
     */
    private void useOn(ItemStack stack, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        Vec3 click = new Vec3(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5);
        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(click, face, pos, false));
    }

    /** Ticks until the entity is gone, returning the tick numbers at which it beeped and the tick it exploded. */
    private List<Integer> beepsUntilGone(C4Entity c4) {
        List<Integer> ticks = new ArrayList<>();
        // Stops after 599 ticks even if the C4 is still present.
        for (int t = 1; t < 600 && !c4.isRemoved(); t++) {
            // The log is cleared before each tick, so the counts below cover only that one tick.
            HostEvents.clear();
            tick(1);
            if (events("sound better-explosives:c4_beep") > 0) ticks.add(t);
            // The explosion tick is stored negated so it can share the list with beep ticks. For
            // example, a blast at tick 205 is stored as -205.
            if (events("explosion") > 0) ticks.add(-t);
        }
        return ticks;
    }

    @Test
    void thrownC4SticksBeepsFasterAndExplodesAfterItsLastBeep() {
        C4Entity c4 = throwHeld(ExplosivesItems.C4, C4Entity.class);
        List<Integer> ticks = beepsUntilGone(c4);
        // Removes the negated explosion entry, which is always added last, and turns it back into
        // a tick number.
        int explodedAt = -ticks.remove(ticks.size() - 1);
        int fuse = BetterExplosivesConfig.get().c4.fuse_ticks;
        int first = ticks.get(0);
        // The blast comes no earlier than the configured fuse, counted from the first beep (less
        // one tick).
        assertTrue(explodedAt >= first + fuse - 1, "exploded at " + explodedAt);
        // At least 32 quiet ticks follow the last beep.
        assertTrue(explodedAt - ticks.get(ticks.size() - 1) >= 32);
        // From the third beep on, each gap must be at least 2 ticks and at most one tick longer
        // than the gap before it. Gaps of 20, 19, 20 pass; a gap of 22 after 20 fails.
        for (int i = 2; i < ticks.size(); i++) {
            int gap = ticks.get(i) - ticks.get(i - 1);
            assertTrue(gap >= 2 && gap <= ticks.get(i - 1) - ticks.get(i - 2) + 1, ticks.toString());
        }
    }

    @Test
    void placedC4StaysOnTheClickedFaceAndItsLastBeepIsNeverCut() {
        BetterExplosivesConfig.get().c4.fuse_ticks = 40;
        useOn(new ItemStack(ExplosivesItems.C4), new BlockPos(2, 3, 2), Direction.UP);
        C4Entity c4 = entities(C4Entity.class).get(0);
        assertEquals(Direction.UP, c4.getFace());
        // The block at y=3 has its top at 4.0, and the C4 sits 0.06 above that.
        assertEquals(4.06, c4.getY(), 1e-6);
        List<Integer> ticks = beepsUntilGone(c4);
        int explodedAt = -ticks.get(ticks.size() - 1);
        // Assumes at least one beep, since the second-to-last entry is taken to be the last beep.
        int lastBeep = ticks.get(ticks.size() - 2);
        assertTrue(explodedAt >= 40 && explodedAt - lastBeep >= 32, ticks.toString());
    }

    @Test
    void plantedC4KeepsItsFaceAndFuseWhenSavedAndLoaded() {
        BetterExplosivesConfig.get().c4.fuse_ticks = 80;
        useOn(new ItemStack(ExplosivesItems.C4), new BlockPos(2, 3, 2), Direction.EAST);
        C4Entity c4 = entities(C4Entity.class).get(0);
        // Half of the 80-tick fuse runs before the C4 is saved.
        tick(40);
        CompoundTag tag = c4.saveWithoutId(new ValueOutput(new CompoundTag()));
        c4.discard();
        C4Entity loaded = new C4Entity(BetterExplosivesEntities.C4, level);
        loaded.load(new ValueInput(tag));
        // The position is set explicitly on the reloaded entity before it is added to the level.
        loaded.setPos(c4.position());
        level.addFreshEntity(loaded);
        // The remaining 40 fuse ticks plus the 32-tick tail after the last beep.
        tick(40 + 32);
        assertTrue(loaded.isRemoved());
        assertEquals(1, events("explosion"));
        assertEquals(Direction.EAST, loaded.getFace());
    }

    @Test
    void dynamiteStopsWhereItLandsAndExplodesAfterItsFuse() {
        DynamiteEntity dynamite = throwHeld(ExplosivesItems.DYNAMITE, DynamiteEntity.class);
        // 30 ticks is taken as enough for the dynamite to land.
        tick(30);
        Vec3 landed = dynamite.position();
        // Brings the total to fuse_ticks - 1. With a 60-tick fuse, this is 30 + 29 = 59 ticks, so
        // the dynamite must still be present.
        tick(BetterExplosivesConfig.get().dynamite.fuse_ticks - 31);
        assertEquals(landed.toString(), dynamite.position().toString());
        assertFalse(dynamite.isRemoved());
        tick(1);
        assertTrue(dynamite.isRemoved());
        assertTrue(hostEvents().anyMatch(e -> e.startsWith("explosion") && e.contains("power 1.0")));

        Dynamite3Entity bundle = throwHeld(ExplosivesItems.DYNAMITE_3X, Dynamite3Entity.class);
        tickUntil(bundle::isRemoved, 100);
        // The three-stick bundle explodes at power 3.0, against 1.0 for a single stick.
        assertTrue(hostEvents().anyMatch(e -> e.startsWith("explosion") && e.contains("power 3.0")));
    }

    @Test
    void landmineIsPlacedOnTopAndGoesOffWhenSteppedOn() {
        // A click on the north side face must place no mine.
        useOn(new ItemStack(ExplosivesItems.LANDMINE), new BlockPos(0, 3, 3), Direction.NORTH);
        assertTrue(entities(LandmineEntity.class).isEmpty());
        useOn(new ItemStack(ExplosivesItems.LANDMINE), new BlockPos(0, 3, 3), Direction.UP);
        LandmineEntity mine = entities(LandmineEntity.class).get(0);
        // Placing a mine on the top face logs one activation sound.
        assertEquals(1, events("sound better-explosives:mine_activation"));
        tick(5);
        assertFalse(mine.isRemoved());
        // Stands the player on the top centre of the block the mine was placed on.
        player.setPos(0.5, 4.0, 3.5);
        tick(1);
        assertTrue(mine.isRemoved());
        assertTrue(hostEvents().anyMatch(e -> e.startsWith("explosion") && e.contains("power 3.0")));
    }

    @Test
    void minesChainOnlyWithinTheChainRadius() {
        LandmineEntity first = new LandmineEntity(level, 10.5, 4.0, 0.5);
        // This mine is 3.5 blocks from the first along x and must chain.
        LandmineEntity near = new LandmineEntity(level, 14.0, 4.0, 0.5);
        // This mine is 5 blocks from the first along z and must not chain.
        LandmineEntity far = new LandmineEntity(level, 10.5, 4.0, 5.5);
        level.addFreshEntity(first);
        level.addFreshEntity(near);
        level.addFreshEntity(far);
        // Explosion damage alone does not set the mine off.
        first.hurtServer(level, level.damageSources().explosion(player, player), 5f);
        assertFalse(first.isRemoved());
        player.setPos(10.5, 4.0, 0.5);
        tick(1);
        assertTrue(first.isRemoved() && near.isRemoved());
        assertFalse(far.isRemoved());
        // Exactly two blasts: the stepped-on mine and the one it chained to.
        assertEquals(2, events("explosion"));
    }
}
