/*
 * Hooks HydrateCommand into Fabric's command registration event, so it is added to each dispatcher
 * the server builds.
 */
package net.dradabex.craftz.thirstMechanics.register;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.dradabex.craftz.thirstMechanics.commands.HydrateCommand;

public class ThirstCommands {

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                HydrateCommand.register(dispatcher)
        );
    }
}
