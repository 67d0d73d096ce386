// Stand-in for Minecraft's FriendlyByteBuf (not the game's code): a growable byte buffer read in write order.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.ByteArrayInputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public FriendlyByteBuf writeInt(int value) {
        try { out.writeInt(value); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        try { out.writeBoolean(value); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public int readInt() {
        try { return input().readInt(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public boolean readBoolean() {
        try { return input().readBoolean(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private DataInputStream input() {
        // The first read snapshots the bytes, so anything written afterwards is never read, unlike
        // the game's shared reader and writer indices.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }
}
