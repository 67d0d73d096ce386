/*
 * Sets up the client side: the call-airstrike key, the flash and fuse-sound handlers, two HUD
 * overlays, the particle providers and one renderer per mod entity type. The key is polled at the
 * end of each client tick. When the player holds a talkie-walkie in either hand, a call-airstrike
 * payload goes to the server, whose receiver is registered in the common initializer. The HUD
 * lambdas only forward the graphics context, and FlashOverlayHandler's own tick listener keeps the
 * countdown that its render call reads.
 */
package net.dradabex.craftz.betterExplosives.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.dradabex.craftz.betterExplosives.BetterExplosives;
import net.dradabex.craftz.betterExplosives.client.handler.FlashOverlayHandler;
import net.dradabex.craftz.betterExplosives.client.handler.FuseSoundHandler;
import net.dradabex.craftz.betterExplosives.client.handler.NuclearAuraHandler;
import net.dradabex.craftz.betterExplosives.client.particle.ExplosionEmberParticle;
import net.dradabex.craftz.betterExplosives.client.particle.GrenadeSmokeParticle;
import net.dradabex.craftz.betterExplosives.client.render.C4Renderer;
import net.dradabex.craftz.betterExplosives.client.render.DecoyRenderer;
import net.dradabex.craftz.betterExplosives.client.render.Dynamite3Renderer;
import net.dradabex.craftz.betterExplosives.client.render.DynamiteRenderer;
import net.dradabex.craftz.betterExplosives.client.render.FlashRenderer;
import net.dradabex.craftz.betterExplosives.client.render.HandGrenadeRenderer;
import net.dradabex.craftz.betterExplosives.client.render.HeGrenadeRenderer;
import net.dradabex.craftz.betterExplosives.client.render.IncendiaryRenderer;
import net.dradabex.craftz.betterExplosives.client.render.LandmineRenderer;
import net.dradabex.craftz.betterExplosives.client.render.LargeBombRenderer;
import net.dradabex.craftz.betterExplosives.client.render.MolotovRenderer;
import net.dradabex.craftz.betterExplosives.client.render.NuclearBombRenderer;
import net.dradabex.craftz.betterExplosives.client.render.NuclearExplosionRenderer;
import net.dradabex.craftz.betterExplosives.client.render.SmallBombRenderer;
import net.dradabex.craftz.betterExplosives.client.render.SmokeGrenadeRenderer;
import net.dradabex.craftz.betterExplosives.network.CallAirstrikePayload;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesParticles;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

public class BetterExplosivesClient implements ClientModInitializer {

    // Call the airstrike from a held talkie-walkie (Fabric keybind, unbound by default).
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(BetterExplosives.MOD_ID, "general"));
    /**
     * Created and registered while the class loads, before onInitializeClient runs; the UNKNOWN
     * key code leaves it unbound until the player assigns a key in the controls menu.
     */
    public static final KeyMapping CALL_AIRSTRIKE_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.better-explosives.call_airstrike", InputConstants.Type.KEYBOARD, InputConstants.UNKNOWN.getValue(), CATEGORY));

    @Override
    public void onInitializeClient() {
        // Each handler hooks its own client events here; the flash handler's tick listener sets
        // the state its HUD render method below depends on.
        FlashOverlayHandler.register();
        FuseSoundHandler.register();

        // HUD overlays, drawn above the rest of the HUD.
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(BetterExplosives.MOD_ID, "nuclear_aura"),
                (graphics, tracker) -> NuclearAuraHandler.render(graphics));
        // addLast appends to the end of the HUD layer list, so the flash overlay, added after the
        // aura, draws on top of it and hides it while the whiteout is opaque.
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(BetterExplosives.MOD_ID, "flash_overlay"),
                (graphics, tracker) -> FlashOverlayHandler.render(graphics));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick yields true once per queued press, so the loop drains every press since
            // the last tick, and several presses send several payloads.
            while (CALL_AIRSTRIKE_KEY.consumeClick()) {
                LocalPlayer player = client.player;
                // With no player, the press is still consumed and dropped rather than kept for
                // later.
                if (player == null) continue;
                ItemStack main = player.getMainHandItem();
                ItemStack off = player.getOffhandItem();
                // This hand check only gates sending; the server receiver passes the player to
                // tryCallAirstrike whenever a payload arrives.
                if (main.is(ExplosivesItems.TALKIE_WALKIE) || off.is(ExplosivesItems.TALKIE_WALKIE)) {
                    ClientPlayNetworking.send(CallAirstrikePayload.INSTANCE);
                }
            }
        });

        // Providers link the registered particle types to the client classes that build and draw
        // their particles.
        ParticleProviderRegistry.getInstance().register(BetterExplosivesParticles.GRENADE_SMOKE, GrenadeSmokeParticle.Provider::new);
        ParticleProviderRegistry.getInstance().register(BetterExplosivesParticles.EXPLOSION_EMBER, ExplosionEmberParticle.Provider::new);

        // Each mod entity type gets a renderer factory, which the game calls with a renderer
        // context when it builds renderers; a new entity type needs its own line here.
        EntityRenderers.register(BetterExplosivesEntities.HAND_GRENADE, HandGrenadeRenderer::new);
        EntityRenderers.register(BetterExplosivesEntities.DYNAMITE, DynamiteRenderer::new);
        EntityRenderers.register(BetterExplosivesEntities.DYNAMITE3, Dynamite3Renderer::new);
        EntityRenderers.register(BetterExplosivesEntities.SMALL_BOMB, SmallBombRenderer::new);
        EntityRenderers.register(BetterExplosivesEntities.LARGE_BOMB, LargeBombRenderer::new);
        EntityRenderers.register(BetterExplosivesEntities.NUCLEAR_BOMB, NuclearBombRenderer::new);
        // The nuclear explosion entity has its own renderer apart from the bomb;
        // NuclearAuraHandler also looks up these entities near the player to drive the HUD aura.
        EntityRenderers.register(BetterExplosivesEntities.NUCLEAR_EXPLOSION, NuclearExplosionRenderer::new);
        EntityRenderers.register(BetterExplosivesEntities.SMOKE_GRENADE, SmokeGrenadeRenderer::new);
        EntityRenderers.register(BetterExplosivesEntities.LANDMINE, LandmineRenderer::new);
        EntityRenderers.register(BetterExplosivesEntities.C4, C4Renderer::new);
        EntityRenderers.register(BetterExplosivesEntities.HE_GRENADE, HeGrenadeRenderer::new);
        EntityRenderers.register(BetterExplosivesEntities.DECOY, DecoyRenderer::new);
        EntityRenderers.register(BetterExplosivesEntities.FLASH, FlashRenderer::new);
        EntityRenderers.register(BetterExplosivesEntities.MOLOTOV, MolotovRenderer::new);
        EntityRenderers.register(BetterExplosivesEntities.INCENDIARY, IncendiaryRenderer::new);
    }
}
