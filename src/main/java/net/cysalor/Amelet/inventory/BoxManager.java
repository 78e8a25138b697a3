/*
 * One SavedData instance per server maps amulet UUIDs to their BoxData, and get() finds it in the
 * overworld's data storage. getOrCreateBackpack adds entries lazily. save writes every box as a
 * list under "Boxes", and load rebuilds the map from that list when the world's data file is read.
 */
package net.cysalor.Amelet.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.cysalor.Amelet.item.BoxItem;
import net.cysalor.Amelet.item.data.BoxTier;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Every amulet's stored contents, by UUID, saved with the world in the overworld's data storage.
 */
public class BoxManager extends SavedData {
    /**
     * Also the saved file's name: the data is written to amelet_boxes.dat.
     */
    private static final String NAME = "amelet_boxes";
    private final Map<UUID, BoxData> boxes = new HashMap<>();

    public static BoxManager get() {
        // computeIfAbsent builds an empty manager on first access and otherwise returns the loaded
        // or cached one, so all callers share the same map.
        return ServerLifecycleHooks.getCurrentServer().overworld().getDataStorage()
                .computeIfAbsent(new SavedData.Factory<>(BoxManager::new, BoxManager::load), NAME);
    }

    /**
     * The amulet stored under uuid; a new one of the given tier on first use.
     */
    public BoxData getOrCreateBackpack(UUID uuid, BoxTier tier) {
        return boxes.computeIfAbsent(uuid, id -> {
            // Marks dirty only when a new entry is made. For a uuid that already exists, the tier
            // argument is ignored, and tier changes go through BoxData.upgrade.
            setDirty();
            return new BoxData(id, tier);
        });
    }

    public IItemHandler getCapability(ItemStack stack) {
        return BoxItem.getData(stack).getHandler();
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        // The list follows HashMap iteration order, not the order the boxes were created.
        for (BoxData box : boxes.values()) {
            list.add(box.save(registries));
        }
        tag.put("Boxes", list);
        return tag;
    }

    private static BoxManager load(CompoundTag tag, HolderLookup.Provider registries) {
        BoxManager manager = new BoxManager();
        ListTag list = tag.getList("Boxes", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            BoxData box = BoxData.load(list.getCompound(i), registries);
            // If two entries share a UUID, the later one replaces the earlier.
            manager.boxes.put(box.getUuid(), box);
        }
        return manager;
    }
}
