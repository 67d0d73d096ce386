/*
 * Registers the rain collector block and its block entity type under
 * thirst-mechanics:rain_collector, keeping both in static fields that stay null until register
 * runs. The block is registered first because the entity type is built around it, and ThirstItems
 * and ThirstTabs read RAIN_COLLECTOR afterwards. createBlockEntityType builds the type by
 * reflection from a plain (pos, state) factory.
 */
package net.dradabex.craftz.thirstMechanics.register;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.dradabex.craftz.thirstMechanics.block.RainCollectorBlock;
import net.dradabex.craftz.thirstMechanics.block.RainCollectorBlockEntity;

public class ThirstBlocks {

    public static Block RAIN_COLLECTOR;
    /**
     * Raw because createBlockEntityType returns a raw type.
     */
    @SuppressWarnings("rawtypes")
    public static BlockEntityType RAIN_COLLECTOR_BLOCK_ENTITY;

    public static void register() {
        // strength sets hardness and blast resistance to 2; noOcclusion keeps neighbouring faces
        // drawn, and drops need the proper tool.
        RAIN_COLLECTOR = Registry.register(
                BuiltInRegistries.BLOCK,
                Identifier.fromNamespaceAndPath("thirst-mechanics", "rain_collector"),
                new RainCollectorBlock(BlockBehaviour.Properties.of()
                        .setId(ResourceKey.create(Registries.BLOCK,
                                Identifier.fromNamespaceAndPath("thirst-mechanics", "rain_collector")))
                        .strength(2.0f).noOcclusion().requiresCorrectToolForDrops())
        );

        // RAIN_COLLECTOR is the only block this entity type accepts.
        RAIN_COLLECTOR_BLOCK_ENTITY = Registry.register(
                BuiltInRegistries.BLOCK_ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("thirst-mechanics", "rain_collector"),
                createBlockEntityType(RainCollectorBlockEntity::new, RAIN_COLLECTOR)
        );
    }

    // BlockEntityType's constructor and its factory interface are not public, so the type is built reflectively
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends BlockEntity> BlockEntityType createBlockEntityType(
            java.util.function.BiFunction<BlockPos, BlockState, T> factory,
            Block block
    ) {
        try {
            // Takes the first interface nested in BlockEntityType as the factory type; if none
            // exists, the exception lands in the catch below.
            Class<?> supplierInterface = java.util.Arrays.stream(BlockEntityType.class.getDeclaredClasses())
                    .filter(Class::isInterface)
                    .findFirst()
                    .orElseThrow();

            // Every call on the proxy passes its first two arguments to factory as position and
            // state.
            Object supplier = java.lang.reflect.Proxy.newProxyInstance(
                    supplierInterface.getClassLoader(),
                    new Class[]{supplierInterface},
                    (o, method, args) -> factory.apply((BlockPos) args[0], (BlockState) args[1])
            );

            // The Set argument lists the blocks the type is valid for.
            java.lang.reflect.Constructor<BlockEntityType> ctor =
                    BlockEntityType.class.getDeclaredConstructor(supplierInterface, java.util.Set.class);
            ctor.setAccessible(true);
            return ctor.newInstance(supplier, java.util.Set.of(block));
        } catch (Exception e) {
            throw new RuntimeException("Failed to create BlockEntityType", e);
        }
    }
}
