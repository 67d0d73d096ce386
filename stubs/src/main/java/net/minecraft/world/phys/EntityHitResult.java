// Stand-in for Minecraft's EntityHitResult (not the game's code): a move that ran into an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    public EntityHitResult(Entity entity, Vec3 location) {
        super(location);
    }

    @Override
    public Type getType() { return Type.ENTITY; }
}
