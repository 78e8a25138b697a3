// Stand-in for Minecraft's NBT file reader and writer: a small typed binary form of CompoundTag.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * The file format is this stub's own: compounds carry an entry count instead of Minecraft's end
 * marker, and each list element carries its own type, so real NBT readers cannot read these files.
 */
public class NbtIo {
    public static void write(CompoundTag tag, Path path) throws IOException {
        Files.createDirectories(path.getParent());
        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(path))) {
            writeValue(out, tag);
        }
    }

    public static CompoundTag read(Path path) throws IOException {
        try (DataInputStream in = new DataInputStream(Files.newInputStream(path))) {
            return (CompoundTag) readValue(in);
        }
    }

    private static void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value instanceof CompoundTag tag) {
            out.writeByte(Tag.TAG_COMPOUND);
            out.writeInt(tag.values.size());
            for (Map.Entry<String, Object> e : tag.values.entrySet()) {
                out.writeUTF(e.getKey());
                writeValue(out, e.getValue());
            }
        } else if (value instanceof ListTag list) {
            out.writeByte(9);
            out.writeInt(list.size());
            for (Tag t : list) {
                writeValue(out, t);
            }
        } else if (value instanceof String s) {
            out.writeByte(8);
            out.writeUTF(s);
        } else if (value instanceof Long l) {
            out.writeByte(4);
            out.writeLong(l);
        } else {
            out.writeByte(3);
            out.writeInt((Integer) value);
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        switch (in.readByte()) {
            case Tag.TAG_COMPOUND -> {
                CompoundTag tag = new CompoundTag();
                for (int n = in.readInt(); n > 0; n--) {
                    tag.values.put(in.readUTF(), readValue(in));
                }
                return tag;
            }
            case 9 -> {
                ListTag list = new ListTag();
                for (int n = in.readInt(); n > 0; n--) {
                    list.add((Tag) readValue(in));
                }
                return list;
            }
            case 8 -> {
                return in.readUTF();
            }
            case 4 -> {
                return in.readLong();
            }
            default -> {
                return in.readInt();
            }
        }
    }
}
