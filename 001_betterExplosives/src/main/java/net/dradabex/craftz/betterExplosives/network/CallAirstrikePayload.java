/*
 * Defines a custom packet with no fields, so its arrival alone is the request.
 */
package net.dradabex.craftz.betterExplosives.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Packet requesting an airstrike; it carries no data. */
public record CallAirstrikePayload() implements CustomPacketPayload {

    public static final CallAirstrikePayload INSTANCE = new CallAirstrikePayload();

    /**
     * The type id better-explosives:call_airstrike must be the same on the sending and receiving
     * sides for the packet to be matched.
     */
    public static final Type<CallAirstrikePayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("better-explosives", "call_airstrike"));

    /**
     * A unit codec writes no bytes and decodes to the shared INSTANCE.
     */
    public static final StreamCodec<FriendlyByteBuf, CallAirstrikePayload> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
