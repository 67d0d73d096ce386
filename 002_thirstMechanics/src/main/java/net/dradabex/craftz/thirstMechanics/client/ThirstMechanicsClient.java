/*
 * Client startup for the mod. It registers the rain collector renderer and screen, and draws a
 * thirst bar after the food bar. The bar reads the static thirst and poisoned fields, which the
 * ThirstSyncPayload receiver overwrites each time the server sends a sync. A bowl use aimed at
 * water sends FillBowlPayload to the server. The callback itself does not change the item.
 */
package net.dradabex.craftz.thirstMechanics.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.HitResult;
import net.dradabex.craftz.thirstMechanics.client.block.RainCollectorBlockEntityRenderer;
import net.dradabex.craftz.thirstMechanics.client.screen.RainCollectorScreen;
import net.dradabex.craftz.thirstMechanics.packets.FillBowlPayload;
import net.dradabex.craftz.thirstMechanics.packets.ThirstSyncPayload;
import net.dradabex.craftz.thirstMechanics.register.ThirstBlocks;
import net.dradabex.craftz.thirstMechanics.register.ThirstMenus;

public class ThirstMechanicsClient implements ClientModInitializer {

    /**
     * Holds the last server value. Until the first sync it is 20, which draws all ten icons full.
     */
    public static int thirst = 20;
    public static boolean poisoned = false;

    @Override
    public void onInitializeClient() {

        // Block Entity Renderers
        BlockEntityRenderers.register(
            ThirstBlocks.RAIN_COLLECTOR_BLOCK_ENTITY,
            ctx -> new RainCollectorBlockEntityRenderer()
        );

        // HUD Elements
        HudElementRegistry.attachElementAfter(
                VanillaHudElements.FOOD_BAR,
                Identifier.fromNamespaceAndPath("thirst-mechanics", "thirst_bar"),
                (graphics, tracker) -> {
                    Minecraft mc = Minecraft.getInstance();
                    if (mc.player == null) return;

                    int screenWidth = mc.getWindow().getGuiScaledWidth();
                    int screenHeight = mc.getWindow().getGuiScaledHeight();

                    // x is the rightmost icon. Each later icon steps 8 pixels to the left.
                    int x = screenWidth / 2 + 81;
                    int y = screenHeight - 49;

                    // Moves the bar up one row while air bubbles are shown, so the two do not
                    // overlap.
                    if (mc.player.getAirSupply() < mc.player.getMaxAirSupply()) {
                        y -= 10;
                    }

                    Identifier halfTexture = poisoned
                            ? Identifier.fromNamespaceAndPath("thirst-mechanics", "textures/gui/thirst_poisoned_half.png")
                            : Identifier.fromNamespaceAndPath("thirst-mechanics", "textures/gui/thirst_half.png");
                    Identifier fullTexture = poisoned
                            ? Identifier.fromNamespaceAndPath("thirst-mechanics", "textures/gui/thirst_poisoned_full.png")
                            : Identifier.fromNamespaceAndPath("thirst-mechanics", "textures/gui/thirst_full.png");

                    // Icon i covers thirst points 2i+1 and 2i+2. For a thirst of 7, icons 0 to 2
                    // are full, icon 3 is half, since 6 < 7 but 7 is not below 7, and icons 4 to 9
                    // show only the empty background.
                    for (int i = 0; i < 10; i++) {
                        // The empty frame is drawn under every icon first, so full and half icons
                        // draw on top of it.
                        graphics.blit(RenderPipelines.GUI_TEXTURED,
                                Identifier.fromNamespaceAndPath("thirst-mechanics", "textures/gui/thirst_empty.png"),
                                x - (i * 8), y, 0f, 0f, 9, 9, 9, 9);

                        if (i * 2 + 1 < thirst) {
                            graphics.blit(RenderPipelines.GUI_TEXTURED, fullTexture,
                                    x - (i * 8), y, 0f, 0f, 9, 9, 9, 9);
                        } else if (i * 2 < thirst) {
                            graphics.blit(RenderPipelines.GUI_TEXTURED, halfTexture,
                                    x - (i * 8), y, 0f, 0f, 9, 9, 9, 9);
                        }
                    }
                });

        // Payload
        ClientPlayNetworking.registerGlobalReceiver(ThirstSyncPayload.TYPE, (payload, context) -> {
            // Takes effect on the next HUD frame, because the renderer reads these fields each
            // time it draws.
            thirst = payload.thirst();
            poisoned = payload.poisoned();
        });

        // Bowl Interaction
        UseItemCallback.EVENT.register((player, world, hand) -> {
            ItemStack stack = player.getItemInHand(hand);

            if (!stack.is(Items.BOWL))
                return InteractionResult.PASS;

            // Traces up to 4 blocks, and the true argument lets the ray stop on fluids, so water
            // surfaces can be hit.
            HitResult hitResult = player.pick(4.0, 0f, true);

            if (hitResult.getType() == HitResult.Type.BLOCK) {
                net.minecraft.world.phys.BlockHitResult blockHit = (net.minecraft.world.phys.BlockHitResult) hitResult;
                var hitPos = blockHit.getBlockPos();
                // Also checks the block on the hit face, so water beside the clicked face counts.
                boolean foundWater =
                        world.getBlockState(hitPos).getFluidState().is(net.minecraft.tags.FluidTags.WATER) ||
                                world.getBlockState(hitPos.relative(blockHit.getDirection())).getFluidState().is(net.minecraft.tags.FluidTags.WATER);

                if (foundWater) {
                    // The callback runs on both sides, but only the client sends, so each use
                    // makes one request.
                    if (world.isClientSide()) {
                        ClientPlayNetworking.send(new FillBowlPayload());
                    }
                    // A non-PASS result ends further handling of this use, including the vanilla
                    // bowl action.
                    return InteractionResult.SUCCESS_SERVER;
                }
            }
            return InteractionResult.PASS;
        });

        MenuScreens.register(ThirstMenus.RAIN_COLLECTOR_MENU, RainCollectorScreen::new);
    }
}
