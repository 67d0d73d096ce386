// Stand-in for Minecraft's Player (not the game's code): inventory, abilities, hunger, dropping items, looking at blocks and opening menus.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    private final Abilities abilities = new Abilities();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    protected int containerCounter;

    protected Player(Level level, UUID uuid) {
        super(EntityType.PLAYER, level);
        setUUID(uuid);
        inventory = new Inventory(this);
        inventoryMenu = new InventoryMenu(inventory);
        containerMenu = inventoryMenu;
    }

    public abstract boolean isCreative();

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    // Nothing in the stand-in drains hunger, so the hunger bar is always full.
    public boolean canEat(boolean canAlwaysEat) {
        return abilities.invulnerable || canAlwaysEat;
    }

    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }

    // Drops the stack just below the eyes as an item entity.
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        // Unlike the game, includeThrowerName is ignored, and no throw motion or pickup delay is
        // given to the dropped item.
        ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Invulnerable players take no damage from any source here, while the game still lets
        // sources such as the void get through.
        return !abilities.invulnerable && super.hurtServer(level, source, amount);
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.SLOT_OFFHAND);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.SLOT_OFFHAND, stack);
    }

    // Marches a ray from the eyes along the look direction; stops at the first solid block (or fluid when asked).
    public HitResult pick(double distance, float partialTick, boolean includeFluids) {
        Vec3 eye = getEyePosition();
        Vec3 look = getLookAngle();
        BlockPos previous = BlockPos.containing(eye.x, eye.y, eye.z);
        // The game clips the ray exactly against block shapes; here the hit point may lie up to
        // 0.02 inside the block.
        for (double d = 0; d <= distance; d += 0.02) {
            Vec3 p = eye.add(look.scale(d));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            BlockState state = level().getBlockState(pos);
            if (state.isSolid() || (includeFluids && !state.getFluidState().isEmpty())) {
                return new BlockHitResult(p, BlockHitResult.enteredFace(previous, pos), pos, false);
            }
            previous = pos;
        }
        Vec3 end = eye.add(look.scale(distance));
        return BlockHitResult.miss(end, Direction.UP, BlockPos.containing(end.x, end.y, end.z));
    }
}
