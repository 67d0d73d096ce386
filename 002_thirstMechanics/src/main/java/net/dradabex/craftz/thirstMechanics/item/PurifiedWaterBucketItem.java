/*
 * Drinkable bucket with durability. When a drink finishes, it adds the configured gain to the
 * player's thirst and syncs it, then wears the bucket and turns it back into an empty bucket once
 * it is worn out. Because this override does not call the superclass, code injected into
 * Item.finishUsingItem does not run for this item.
 */
package net.dradabex.craftz.thirstMechanics.item;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.dradabex.craftz.thirstMechanics.ThirstMechanics;
import net.dradabex.craftz.thirstMechanics.packets.ThirstSyncPayload;

public class PurifiedWaterBucketItem extends Item {
    public PurifiedWaterBucketItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide() && entity instanceof ServerPlayer player) {
            int current = ThirstMechanics.thirstMap.getOrDefault(player.getUUID(), ThirstMechanics.CONFIG.maxThirst);
            int newThirst = Math.min(ThirstMechanics.CONFIG.maxThirst, current + ThirstMechanics.CONFIG.filteredWaterBucketGain);
            ThirstMechanics.thirstMap.put(player.getUUID(), newThirst);
            ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, false));
        }
        if (!(entity instanceof Player player && player.getAbilities().instabuild)) {
            // The cost is at least 1 even if it is configured lower. Creative players (instabuild)
            // skip wear entirely.
            int cost = Math.max(1, ThirstMechanics.CONFIG.purifiedWaterBucketDrinkCost);
            int newDamage = stack.getDamageValue() + cost;
            // With a maximum damage of 12 and a cost of 1, damage 11 becomes 12, which reaches the
            // limit, so an empty bucket replaces the stack.
            if (newDamage >= stack.getMaxDamage()) {
                return new ItemStack(Items.BUCKET);
            }
            stack.setDamageValue(newDamage);
        }
        return stack;
    }
}
