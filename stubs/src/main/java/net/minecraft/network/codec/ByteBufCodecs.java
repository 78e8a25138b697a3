// Stand-in for Minecraft's basic stream codecs.
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

public class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public Integer decode(FriendlyByteBuf buffer) {
            return buffer.readVarInt();
        }

        public void encode(FriendlyByteBuf buffer, Integer value) {
            buffer.writeVarInt(value);
        }
    };
    /**
     * No length limit here, unlike Minecraft's string codec.
     */
    public static final StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        public String decode(FriendlyByteBuf buffer) {
            return buffer.readUtf();
        }

        public void encode(FriendlyByteBuf buffer, String value) {
            buffer.writeUtf(value);
        }
    };
}
