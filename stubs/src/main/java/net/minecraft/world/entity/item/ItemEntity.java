// Stand-in for Minecraft's ItemEntity (not the game's code): an item stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> ITEM = EntityType.Builder.<ItemEntity>of((type, level) -> null, null)
            .sized(0.25f, 0.25f).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace("item")));
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(ITEM, level);
        this.item = item;
        // The game gives a new item a small random toss; this stub sets none.
        setPos(x, y, z);
    }

    public ItemStack getItem() { return item; }
}
