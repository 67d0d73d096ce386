/*
 * Registers both packet types with Fabric, each for the single direction it travels: thirst sync
 * from server to client, bowl filling from client to server.
 */
package net.dradabex.craftz.thirstMechanics.register;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.dradabex.craftz.thirstMechanics.packets.FillBowlPayload;
import net.dradabex.craftz.thirstMechanics.packets.ThirstSyncPayload;

public class ThirstPayloads {

    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(ThirstSyncPayload.TYPE, ThirstSyncPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(FillBowlPayload.TYPE, FillBowlPayload.CODEC);
    }
}
