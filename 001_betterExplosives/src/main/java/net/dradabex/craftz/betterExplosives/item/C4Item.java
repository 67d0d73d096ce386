/*
 * Using it in the air throws a C4Entity through the parent's use. useOn instead plants one on the
 * server, giving the entity the player, the clicked face and the exact hit location, and takes one
 * item.
 */
package net.dradabex.craftz.betterExplosives.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.dradabex.craftz.betterExplosives.entity.C4Entity;

// Thrown when used in the air; planted on the face when used on a block.
public class C4Item extends ThrowableExplosiveItem {

    public C4Item(Properties properties) {
        super(properties, C4Entity::new);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        if (!level.isClientSide()) {
            level.addFreshEntity(new C4Entity(level, player, context.getClickedFace(), context.getClickLocation()));
            context.getItemInHand().consume(1, player);
        }
        // SUCCESS on both sides ends the click here, so the parent's throw does not also run.
        return InteractionResult.SUCCESS;
    }
}
