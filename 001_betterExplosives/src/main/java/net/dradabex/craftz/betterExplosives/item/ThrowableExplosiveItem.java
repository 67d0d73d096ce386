/*
 * Shared throw logic for the explosive items. Each subclass passes a factory that builds its
 * projectile from the level and player, and it may override throwSound. On use, the sound plays on
 * both sides, only the server builds and launches the projectile, and one item is taken from the
 * stack.
 */
package net.dradabex.craftz.betterExplosives.item;

import java.util.function.BiFunction;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;

// Thrown like a snowball: the entity leaves the player's eyes along the look direction.
public class ThrowableExplosiveItem extends Item {

    /**
     * Applied only on the server, once per throw.
     */
    private final BiFunction<Level, Player, ThrowableItemProjectile> factory;

    public ThrowableExplosiveItem(Properties properties, BiFunction<Level, Player, ThrowableItemProjectile> factory) {
        super(properties);
        this.factory = factory;
    }

    protected SoundEvent throwSound() {
        return BetterExplosivesSounds.THROW;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                throwSound(), SoundSource.PLAYERS, 0.5f, 0.4f / (level.getRandom().nextFloat() * 0.4f + 0.8f));
        if (level instanceof ServerLevel serverLevel) {
            ThrowableItemProjectile projectile = factory.apply(level, player);
            // Speed 1.5 and inaccuracy 1.0 with no pitch offset; shootFromRotation also adds the
            // player's own movement to the projectile.
            projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, 1.5f, 1.0f);
            serverLevel.addFreshEntity(projectile);
        }
        // Runs on both sides; consume leaves the stack unchanged for creative players.
        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
