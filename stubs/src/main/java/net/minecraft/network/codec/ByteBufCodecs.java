// Stand-in for Minecraft's ByteBufCodecs (not the game's code): codecs of plain values.
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<FriendlyByteBuf, Integer> INT = new StreamCodec<>() {
        public Integer decode(FriendlyByteBuf buffer) { return buffer.readInt(); }

        public void encode(FriendlyByteBuf buffer, Integer value) { buffer.writeInt(value); }
    };
    StreamCodec<FriendlyByteBuf, Boolean> BOOL = new StreamCodec<>() {
        public Boolean decode(FriendlyByteBuf buffer) { return buffer.readBoolean(); }

        public void encode(FriendlyByteBuf buffer, Boolean value) { buffer.writeBoolean(value); }
    };
}
