/*
 * Runs once at mod start-up and wires the mod into the game. It loads the config, then calls the
 * entity, item, particle and sound registrars, and builds the creative tab. It then hooks the
 * airstrike command and the talkie-walkie network request, registers the airstrike sound, and
 * starts the delayed-task and airstrike tick handlers. The tab's icon and item lambdas run only
 * later, when the game fills the tab, which is after the registrar calls here have finished.
 */
package net.dradabex.craftz.betterExplosives;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.dradabex.craftz.betterExplosives.command.AirstrikeCommand;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.handler.AirstrikeTickHandler;
import net.dradabex.craftz.betterExplosives.handler.DelayedTaskHandler;
import net.dradabex.craftz.betterExplosives.item.TalkieWalkieItem;
import net.dradabex.craftz.betterExplosives.network.CallAirstrikePayload;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesParticles;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterExplosives implements ModInitializer {
	public static final String MOD_ID = "better-explosives";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Not final and null until onInitialize registers the airstrike event, so code reading it must
     * run after mod initialisation.
     */
    public static SoundEvent AIRSTRIKE_SOUND;

    @Override
    public void onInitialize() {
        // The config loads ahead of every registrar call, so any registrar that reads it sees
        // loaded values.
        BetterExplosivesConfig.load();
        BetterExplosivesEntities.register();
        ExplosivesItems.register();
        BetterExplosivesParticles.register();
        BetterExplosivesSounds.register();

        Identifier TAB_ID = Identifier.fromNamespaceAndPath(MOD_ID, "better_explosives_tab");
        // The icon supplier and the displayItems lambda are not called at registration time but
        // when the game builds the tab's contents.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, TAB_ID, CreativeModeTab.builder(CreativeModeTab.Row.BOTTOM, 0)
                .title(Component.translatable("itemGroup."+ MOD_ID + ".better_explosives_tab"))
                .icon(() -> new ItemStack(ExplosivesItems.SMALL_BOMB))
                .displayItems((parameters, output) -> {
                    // Items appear in the tab in exactly this order, with the talkie-walkie last.
                    output.accept(ExplosivesItems.DECOY);
                    output.accept(ExplosivesItems.FLASH);
                    output.accept(ExplosivesItems.HE_GRENADE);
                    output.accept(ExplosivesItems.SMOKE_GRENADE);
                    output.accept(ExplosivesItems.INCENDIARY);
                    output.accept(ExplosivesItems.MOLOTOV);
                    output.accept(ExplosivesItems.C4);
                    output.accept(ExplosivesItems.HAND_GRENADE);
                    output.accept(ExplosivesItems.DYNAMITE);
                    output.accept(ExplosivesItems.DYNAMITE_3X);
                    output.accept(ExplosivesItems.LANDMINE);
                    output.accept(ExplosivesItems.SMALL_BOMB);
                    output.accept(ExplosivesItems.LARGE_BOMB);
                    output.accept(ExplosivesItems.NUCLEAR_BOMB);
                    output.accept(ExplosivesItems.TALKIE_WALKIE);
                }).build());

        // Airstrike command.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> AirstrikeCommand.register(dispatcher));
        // Talkie-walkie call-airstrike keybind -> server.
        PayloadTypeRegistry.serverboundPlay().register(CallAirstrikePayload.TYPE, CallAirstrikePayload.STREAM_CODEC);
        // Fabric needs the payload type registered before a receiver for it, hence the line above
        // comes first; the handler ignores the payload's contents and passes only the sending
        // player on.
        ServerPlayNetworking.registerGlobalReceiver(CallAirstrikePayload.TYPE,
                (payload, context) -> TalkieWalkieItem.tryCallAirstrike(context.player()));

        // Airstrike sound event.
        Identifier airstrikeId = Identifier.fromNamespaceAndPath(MOD_ID, "airstrike");
        // A variable-range event makes how far the sound carries follow the volume it is played
        // at, instead of using a fixed range.
        AIRSTRIKE_SOUND = Registry.register(BuiltInRegistries.SOUND_EVENT, airstrikeId,
                SoundEvent.createVariableRangeEvent(airstrikeId));

        // Delayed task pump.
        DelayedTaskHandler.register();

        // Airstrike bomb camera.
        AirstrikeTickHandler.register();
    }
}
