/*
 * Server-to-client packet carrying a player's thirst value and a poisoned flag; ThirstEvents sends
 * one after each thirst update, on join and after a death respawn.
 */
package net.dradabex.craftz.thirstMechanics.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public record ThirstSyncPayload(int thirst, boolean poisoned) implements CustomPacketPayload {

    public static final Type<ThirstSyncPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("thirst-mechanics", "thirst_sync")
    );

    /**
     * Writes thirst as an int, then poisoned as a boolean; decoding reads them in that order and
     * feeds them to the canonical constructor.
     */
    public static final StreamCodec<FriendlyByteBuf, ThirstSyncPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.INT, ThirstSyncPayload::thirst,
                    ByteBufCodecs.BOOL, ThirstSyncPayload::poisoned,
                    ThirstSyncPayload::new
            );

    @Override
    public @NonNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
