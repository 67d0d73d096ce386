/*
 * A field-less client-to-server packet with the thirst-mechanics:fill_bowl id; ThirstEvents
 * answers it by turning one held bowl into a bowl of water.
 */
package net.dradabex.craftz.thirstMechanics.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public record FillBowlPayload() implements CustomPacketPayload {

    public static final Type<FillBowlPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("thirst-mechanics", "fill_bowl")
    );

    /**
     * The unit codec writes no bytes and decodes every packet to this one shared instance.
     */
    public static final StreamCodec<FriendlyByteBuf, FillBowlPayload> CODEC =
            StreamCodec.unit(new FillBowlPayload());

    @Override
    public @NonNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
