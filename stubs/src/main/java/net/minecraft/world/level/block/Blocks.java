// Stand-in for Minecraft's Blocks (not the game's code): the vanilla blocks of the stand-in world.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", BlockBehaviour.Properties.of().air());
    /**
     * Stone gets default settings in this stub, without the hardness and tool need Minecraft gives
     * it.
     */
    public static final Block STONE = register("stone", BlockBehaviour.Properties.of());
    /**
     * Fire is a plain block in this stub that neither spreads nor burns out, unlike Minecraft's
     * fire.
     */
    public static final Block FIRE = register("fire", BlockBehaviour.Properties.of().noCollision());
    public static final Block WATER = Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace("water"),
            new Block(props("water").noCollision()) {
                @Override
                public FluidState fluidState() { return Fluids.WATER.defaultFluidState(); }
            });

    private Blocks() {}

    public static void bootstrap() {}

    private static BlockBehaviour.Properties props(String name) {
        return BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)));
    }

    private static Block register(String name, BlockBehaviour.Properties properties) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name),
                new Block(properties.setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)))));
    }
}
