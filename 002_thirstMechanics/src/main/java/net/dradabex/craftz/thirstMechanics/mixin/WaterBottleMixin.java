/*
 * Applies the thirst gain for every consumable the mod recognises by hooking the start of
 * Item.finishUsingItem. It therefore runs before the original finishing logic, and for any item
 * whose finishing reaches that method. On the server, for a player, the first matching branch adds
 * that drink's configured gain to the shared thirst map, capped at maxThirst. Some branches may
 * also apply poisoning effects. A branch that changes thirst then sends a ThirstSyncPayload
 * carrying the new value and whether poisoning happened.
 */
package net.dradabex.craftz.thirstMechanics.mixin;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.dradabex.craftz.thirstMechanics.ThirstMechanics;
import net.dradabex.craftz.thirstMechanics.packets.ThirstSyncPayload;
import net.dradabex.craftz.thirstMechanics.register.ThirstItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public class WaterBottleMixin {

    /**
     * The injection never cancels, so the original method always continues after this runs.
     */
    @Inject(method = "finishUsingItem", at = @At("HEAD"))
    private void onFinishUsing(ItemStack itemStack, Level level, LivingEntity entity, CallbackInfoReturnable<ItemStack> cir) {
        // Thirst is tracked only on the server, and the client learns of changes through the sync
        // packet.
        if (level.isClientSide()) return;

        if (entity instanceof ServerPlayer player) {
            // A player missing from the map counts as full, so the cap keeps that player at
            // maxThirst.
            int current = ThirstMechanics.thirstMap.getOrDefault(player.getUUID(), ThirstMechanics.CONFIG.maxThirst);

            // Stacks without potion contents fall back to EMPTY, which never matches WATER, so
            // they move on to the item checks below.
            PotionContents contents = itemStack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);

            // Water is matched by its potion contents rather than by item type, so any stack
            // carrying the water potion takes this branch before the item checks.
            if (contents.is(Potions.WATER)) {
                // raw water bottle gain
                int newThirst = Math.min(ThirstMechanics.CONFIG.maxThirst, current + ThirstMechanics.CONFIG.unfilteredGain);
                ThirstMechanics.thirstMap.put(player.getUUID(), newThirst);

                // nextFloat() returns a value in [0, 1), so a chance of 0.5 poisons about half the
                // time, 0 never poisons and 1 always does.
                boolean poisoned = level.getRandom().nextFloat() < ThirstMechanics.CONFIG.waterBottlePoisonChance;
                if (poisoned) {
                    player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, ThirstMechanics.CONFIG.nauseaDuration, 0));
                    player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, ThirstMechanics.CONFIG.darknessDuration, 0));
                    // Amplifier 1 gives Poison II, while nausea and darkness use amplifier 0.
                    player.addEffect(new MobEffectInstance(MobEffects.POISON, ThirstMechanics.CONFIG.poisonDuration, 1));
                }

                // The second argument tells the client whether this drink poisoned the player.
                ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, poisoned));

            } else if (itemStack.is(ThirstItems.PURIFIED_WATER)) {
                // purified water bottle gain
                int newThirst = Math.min(ThirstMechanics.CONFIG.maxThirst, current + ThirstMechanics.CONFIG.filteredGain);
                ThirstMechanics.thirstMap.put(player.getUUID(), newThirst);

                ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, false));

            } else if (itemStack.is(Items.MILK_BUCKET)) {
                // milk bucket gain
                int newThirst = Math.min(ThirstMechanics.CONFIG.maxThirst, current + ThirstMechanics.CONFIG.milkBucketGain);
                ThirstMechanics.thirstMap.put(player.getUUID(), newThirst);

                ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, false));

            } else if (itemStack.is(Items.MUSHROOM_STEW)) {
                int newThirst = Math.min(ThirstMechanics.CONFIG.maxThirst, current + ThirstMechanics.CONFIG.mushroomStewGain);
                ThirstMechanics.thirstMap.put(player.getUUID(), newThirst);

                ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, false));

            } else if (itemStack.is(Items.RABBIT_STEW)) {
                int newThirst = Math.min(ThirstMechanics.CONFIG.maxThirst, current + ThirstMechanics.CONFIG.rabbitStewGain);
                ThirstMechanics.thirstMap.put(player.getUUID(), newThirst);

                ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, false));

            } else if (itemStack.is(Items.BEETROOT_SOUP)) {
                int newThirst = Math.min(ThirstMechanics.CONFIG.maxThirst, current + ThirstMechanics.CONFIG.beetrootSoupGain);
                ThirstMechanics.thirstMap.put(player.getUUID(), newThirst);

                ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, false));

            } else if (itemStack.is(Items.MELON_SLICE)) {
                int newThirst = Math.min(ThirstMechanics.CONFIG.maxThirst, current + ThirstMechanics.CONFIG.melonSliceGain);
                ThirstMechanics.thirstMap.put(player.getUUID(), newThirst);

                ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, false));

            } else if (itemStack.is(ThirstItems.BOWL_OF_WATER)) {
                int newThirst = Math.min(ThirstMechanics.CONFIG.maxThirst, current + ThirstMechanics.CONFIG.bowlGain);
                ThirstMechanics.thirstMap.put(player.getUUID(), newThirst);

                // Same roll as for bottles, but using bowlPoisonChance and with no darkness
                // effect.
                boolean poisoned = level.getRandom().nextFloat() < ThirstMechanics.CONFIG.bowlPoisonChance;
                if (poisoned) {
                    player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, ThirstMechanics.CONFIG.nauseaDuration, 0));
                    player.addEffect(new MobEffectInstance(MobEffects.POISON, ThirstMechanics.CONFIG.poisonDuration, 1));
                }

                ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, poisoned));
            } else {
                // Custom drinks registered via ThirstConfig.customDrinkGains
                String id = BuiltInRegistries.ITEM.getKey(itemStack.getItem()).toString();
                Integer gain = ThirstMechanics.CONFIG.customDrinkGains.get(id);
                // A missing, zero or negative gain changes nothing and sends no packet, so
                // ordinary items pass through untouched.
                if (gain != null && gain > 0) {
                    int newThirst = Math.min(ThirstMechanics.CONFIG.maxThirst, current + gain);
                    ThirstMechanics.thirstMap.put(player.getUUID(), newThirst);
                    ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, false));
                }
            }
        }
    }
}
