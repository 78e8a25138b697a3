// Stand-in for Minecraft's NBT list of compounds.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag getCompound(int index) {
        return (CompoundTag) get(index);
    }
}
