/*
 * Tests the talkie-walkie and the client side. Using the item cycles a mode stored in its custom
 * model data. The airstrike key then calls a strike for that mode, checking that enough ammo is
 * held and taking it from the inventory before any bomb spawns. The client cases check the fuse
 * sound bound to thrown dynamite and that every entity type of the mod can be submitted to its
 * renderer.
 */
package net.dradabex.craftz.betterExplosives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.dradabex.craftz.betterExplosives.client.BetterExplosivesClient;
import net.dradabex.craftz.betterExplosives.entity.DynamiteEntity;
import net.dradabex.craftz.betterExplosives.entity.LargeBombEntity;
import net.dradabex.craftz.betterExplosives.entity.NuclearBombEntity;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.junit.jupiter.api.Test;

class TalkieWalkieAndClientTest extends ExplosivesTestBase {

    private ItemStack holdTalkie() {
        ItemStack talkie = new ItemStack(ExplosivesItems.TALKIE_WALKIE);
        player.setItemInHand(InteractionHand.MAIN_HAND, talkie);
        return talkie;
    }

    private void callByKey() {
        // Pressing the key alone does nothing until a tick runs, so callByKey always advances the
        // server by one tick.
        BetterExplosivesClient.CALL_AIRSTRIKE_KEY.press();
        tick(1);
    }

    private int count(Item item) {
        // Returns how many matching items the player holds, including the crafting slots, so tests
        // can check how much ammo a call took.
        return player.getInventory().clearOrCountMatchingItems(s -> s.is(item), true, 0, player.inventoryMenu.getCraftSlots());
    }

    @Test
    void usingTheTalkieWalkieCyclesItsMode() {
        ItemStack talkie = holdTalkie();
        // Each use moves to the next mode, starting from the default: large_bomb, nuclear,
        // small_bomb, then large_bomb again.
        String[] expected = {"large_bomb", "nuclear", "small_bomb", "large_bomb"};
        for (String mode : expected) {
            player.gameMode.useItem(player, level, talkie, InteractionHand.MAIN_HAND);
            // The mode is the first string in the item's custom model data.
            assertEquals(mode, talkie.get(DataComponents.CUSTOM_MODEL_DATA).getString(0));
        }
        assertEquals(4, events("sound better-explosives:talkie_walkie_change"));
    }

    @Test
    void theKeyCallsAStrikeThatTakesTheAmmoOfTheMode() {
        holdTalkie();
        player.getInventory().setItem(3, new ItemStack(ExplosivesItems.SMALL_BOMB, 15));
        // Fifteen small bombs are one short, so the call fails and takes nothing.
        callByKey();
        assertEquals(1, events("sound better-explosives:talkie_walkie_failed"));
        assertEquals(15, count(ExplosivesItems.SMALL_BOMB));

        player.getInventory().setItem(4, new ItemStack(ExplosivesItems.SMALL_BOMB, 3));
        callByKey();
        // With 18 held, the strike takes 16 and leaves 2.
        assertEquals(2, count(ExplosivesItems.SMALL_BOMB));
        assertEquals(1, events("sound better-explosives:airstrike"));
        // 16 × 8 + 5 = 133 ticks, allowing 8 ticks per bomb plus 5 to spare.
        tick(16 * 8 + 5);
        assertEquals(16, hostEvents().filter(e -> e.startsWith("entity added") && e.contains("small_bomb")).count());
        assertEquals(1, events("sound better-explosives:jet_fly_overhead"));

        player.getInventory().setItem(5, new ItemStack(ExplosivesItems.LARGE_BOMB, 8));
        // One use switches the mode from small_bomb to large_bomb.
        player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        callByKey();
        assertEquals(0, count(ExplosivesItems.LARGE_BOMB));
        tick(8 * 8 + 5);
        // Counts large bombs that are still present plus those already removed, so bombs that have
        // exploded are not missed.
        assertEquals(8, entities(LargeBombEntity.class).size() + hostEvents().filter(e -> e.startsWith("entity removed") && e.contains("large_bomb")).count());
    }

    @Test
    void theNuclearCallAnnouncesAndStrikesLate() {
        ItemStack talkie = holdTalkie();
        player.gameMode.useItem(player, level, talkie, InteractionHand.MAIN_HAND);
        // Two uses move the mode to nuclear.
        player.gameMode.useItem(player, level, talkie, InteractionHand.MAIN_HAND);
        player.getInventory().setItem(6, new ItemStack(ExplosivesItems.NUCLEAR_BOMB));
        callByKey();
        assertEquals(0, count(ExplosivesItems.NUCLEAR_BOMB));
        // With the tick from callByKey, 70 ticks have passed by the time the announcement must
        // have played.
        tick(69);
        assertEquals(1, events("sound better-explosives:warhead_announce"));
        // At 1934 ticks after the call there is still no bomb. At 1942 there is exactly one, so
        // the drop falls between those ticks.
        tick(1934 - 70);
        assertTrue(entities(NuclearBombEntity.class).isEmpty());
        tick(8);
        assertEquals(1, entities(NuclearBombEntity.class).size());
    }

    @Test
    void clientPlaysTheFuseOnDynamiteAndRendersEveryEntity() {
        DynamiteEntity dynamite = throwHeld(ExplosivesItems.DYNAMITE, DynamiteEntity.class);
        // The first sound the client played is the fuse, bound to the thrown dynamite so that it
        // follows the entity.
        EntityBoundSoundInstance fuse = (EntityBoundSoundInstance) client.getSoundManager().played.get(0);
        assertEquals(BetterExplosivesSounds.FUSE, fuse.sound());
        assertEquals(dynamite, fuse.entity());

        SubmitNodeStorage storage = new SubmitNodeStorage();
        EntityRenderers.submit(dynamite, storage);
        assertTrue(storage.items.get(0).stack().is(ExplosivesItems.DYNAMITE));
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE.values()) {
            if (!type.toString().startsWith("better-explosives:")) continue;
            // Creates one entity of every mod type and submits it to its renderer; the test fails
            // if any of them throws.
            EntityRenderers.submit(type.create(level), new SubmitNodeStorage());
        }
    }
}
