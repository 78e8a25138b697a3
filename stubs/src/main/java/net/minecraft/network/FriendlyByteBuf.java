// Stand-in for Minecraft's network buffer: a growable byte array with a read index.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writeIndex;
    private int readIndex;

    public FriendlyByteBuf writeByte(int value) {
        if (writeIndex == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[writeIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readIndex >= writeIndex) {
            throw new IndexOutOfBoundsException("Read past the end of the buffer");
        }
        return data[readIndex++];
    }

    public FriendlyByteBuf writeInt(int value) {
        return writeLongBytes(value, 4);
    }

    public int readInt() {
        return (int) readLongBytes(4);
    }

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    /**
     * No five-byte limit: an overlong VarInt is not rejected as Minecraft rejects it.
     */
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public FriendlyByteBuf writeUUID(UUID uuid) {
        writeLongBytes(uuid.getMostSignificantBits(), 8);
        return writeLongBytes(uuid.getLeastSignificantBits(), 8);
    }

    public UUID readUUID() {
        return new UUID(readLongBytes(8), readLongBytes(8));
    }

    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        for (byte b : bytes) {
            writeByte(b);
        }
        return this;
    }

    /**
     * No maximum length is enforced, where Minecraft rejects strings over its limit.
     */
    public String readUtf() {
        byte[] bytes = new byte[readVarInt()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = readByte();
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private FriendlyByteBuf writeLongBytes(long value, int count) {
        for (int i = count - 1; i >= 0; i--) {
            writeByte((int) (value >>> (8 * i)));
        }
        return this;
    }

    private long readLongBytes(int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            value = value << 8 | (readByte() & 0xFF);
        }
        return value;
    }
}
