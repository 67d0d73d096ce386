/*
 * A held item whose mode is stored as the first string of the stack's CUSTOM_MODEL_DATA component,
 * and that mode cycles small_bomb, large_bomb, nuclear on each use. tryCallAirstrike reads the
 * mode from a talkie in the main hand or off hand, checks that the player holds enough matching
 * ammo, and removes that ammo. It then either launches the bombs at once or, for nuclear, plays a
 * siren, schedules an announcement and schedules a delayed strike. If the ammo check fails, a
 * failure sound plays and nothing is taken.
 */
package net.dradabex.craftz.betterExplosives.item;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.dradabex.craftz.betterExplosives.command.AirstrikeCommand;
import net.dradabex.craftz.betterExplosives.entity.LargeBombEntity;
import net.dradabex.craftz.betterExplosives.entity.NuclearBombEntity;
import net.dradabex.craftz.betterExplosives.entity.SmallBombEntity;
import net.dradabex.craftz.betterExplosives.handler.DelayedTaskHandler;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

public class TalkieWalkieItem extends Item {

    /**
     * The list order sets the cycle order, and index 0 is also the fallback mode.
     */
    private static final List<String> SCREEN_STATES = List.of("small_bomb", "large_bomb", "nuclear");

    public TalkieWalkieItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Only the server changes the component and plays the sound, so the switch happens once
        // instead of on both sides.
        if (!level.isClientSide()) {
            ItemStack stack = player.getItemInHand(hand);
            String current = currentState(stack);
            // currentState never returns an unlisted value, so indexOf is always 0 to 2; for
            // example, nuclear (2) wraps to (2+1)%3 = 0, which is small_bomb.
            int nextIndex = (SCREEN_STATES.indexOf(current) + 1) % SCREEN_STATES.size();
            String next = SCREEN_STATES.get(nextIndex);
            // The new component holds only the mode string and replaces any other custom model
            // data on the stack.
            stack.set(DataComponents.CUSTOM_MODEL_DATA,
                    new CustomModelData(List.of(), List.of(), List.of(next), List.of()));
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    BetterExplosivesSounds.TALKIE_WALKIE_CHANGE, SoundSource.PLAYERS, 1f, 1f);
        }
        // CONSUME is returned on the client too, where the stack is left unchanged.
        return InteractionResult.CONSUME;
    }

    /**
     * Falls back to small_bomb when the component is absent, when its first string is null, or
     * when that string is not a known mode.
     */
    private static String currentState(ItemStack stack) {
        CustomModelData data = stack.get(DataComponents.CUSTOM_MODEL_DATA);
        if (data != null) {
            String value = data.getString(0);
            if (value != null && SCREEN_STATES.contains(value)) return value;
        }
        return SCREEN_STATES.get(0);
    }

    /**
     * Consumes the ammo for the talkie walkie's selected mode and calls in the matching airstrike.
     */
    public static void tryCallAirstrike(ServerPlayer player) {
        ItemStack talkie = findTalkieWalkie(player);
        // Without a talkie in either hand, the method returns silently before any ammo check.
        if (talkie.isEmpty()) return;

        // The pattern binding checks the side and also supplies the ServerLevel needed for sounds
        // and scheduling.
        if (!(player.level() instanceof ServerLevel level)) return;

        String mode = currentState(talkie);
        Item requiredItem;
        int requiredAmount;
        AirstrikeCommand.BombFactory bombFactory;

        // The default branch covers small_bomb, the only other value currentState can return. The
        // ammo amount is also the number of bombs launched: 16 small, 8 large or 1 nuclear.
        switch (mode) {
            case "large_bomb" -> {
                requiredItem = ExplosivesItems.LARGE_BOMB;
                requiredAmount = 8;
                bombFactory = LargeBombEntity::new;
            }
            case "nuclear" -> {
                requiredItem = ExplosivesItems.NUCLEAR_BOMB;
                requiredAmount = 1;
                bombFactory = NuclearBombEntity::new;
            }
            default -> {
                requiredItem = ExplosivesItems.SMALL_BOMB;
                requiredAmount = 16;
                bombFactory = SmallBombEntity::new;
            }
        }

        Container craftSlots = player.inventoryMenu.getCraftSlots();
        Predicate<ItemStack> matchesAmmo = s -> s.is(requiredItem);
        // This first call, with true and 0, is used only for its result, which is read as the
        // count of matching ammo across the inventory and crafting grid; the removal happens in a
        // second call.
        int available = player.getInventory().clearOrCountMatchingItems(matchesAmmo, true, 0, craftSlots);
        if (available < requiredAmount) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                BetterExplosivesSounds.TALKIE_WALKIE_FAILED, SoundSource.PLAYERS, 1f, 1f);
            return;
        }
        // This runs only after the count check has passed and takes exactly requiredAmount, so a
        // failed call leaves the inventory as it was.
        player.getInventory().clearOrCountMatchingItems(matchesAmmo, false, requiredAmount, craftSlots);

        if (mode.equals("nuclear")) {
            AirstrikeCommand.playSiren(level, player);
            // The lambda reads the player's position when the task runs, after
            // SIREN_DURATION_TICKS, not where the player stood when calling.
            DelayedTaskHandler.schedule(level.getServer(), AirstrikeCommand.SIREN_DURATION_TICKS, () ->
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    BetterExplosivesSounds.WARHEAD_ANNOUNCE, SoundSource.MASTER, 1f, 1f));
            // The nuclear strike waits WARHEAD_LEAD_IN_TICKS, while small and large strikes skip
            // the siren and launch at once.
            AirstrikeCommand.scheduleStrike(level, player, bombFactory, requiredAmount, AirstrikeCommand.WARHEAD_LEAD_IN_TICKS);
        } else {
            AirstrikeCommand.launch(level, player, bombFactory, requiredAmount);
        }
    }

    /**
     * The main hand is checked first, so with a talkie in both hands the main hand's mode decides
     * the strike.
     */
    private static ItemStack findTalkieWalkie(Player player) {
        ItemStack main = player.getMainHandItem();
        if (main.is(ExplosivesItems.TALKIE_WALKIE)) return main;
        ItemStack off = player.getOffhandItem();
        if (off.is(ExplosivesItems.TALKIE_WALKIE)) return off;
        return ItemStack.EMPTY;
    }
}
