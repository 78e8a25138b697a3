/*
 * Holds one amulet's slot handler, tier and last-access record. Each change made through upgrade
 * or updateAccessRecords marks the shared BoxManager dirty, so the next world save writes it. save
 * and load are package-private and are called only by BoxManager; they must read and write the
 * same tag keys.
 */
package net.cysalor.Amelet.inventory;

import java.util.UUID;

import net.cysalor.Amelet.item.data.BoxTier;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

/**
 * The stored contents of one amulet, kept by BoxManager under the amulet's UUID, with who opened
 * it last and when.
 */
public class BoxData {
    private final UUID uuid;
    private BoxTier tier;
    private final BItemHandler handler;
    /**
     * Stays empty, and lastAccessedAt stays 0, until the first access is recorded.
     */
    private String lastAccessedBy = "";
    private long lastAccessedAt;

    public BoxData(UUID uuid, BoxTier tier) {
        this.uuid = uuid;
        this.tier = tier;
        // The handler is sized to the tier's slot count here. load relies on this before it fills
        // the handler from the saved inventory.
        this.handler = new BItemHandler(tier.slotsSize);
    }

    public UUID getUuid() {
        return uuid;
    }

    public BoxTier getTier() {
        return tier;
    }

    public BItemHandler getHandler() {
        return handler;
    }

    /**
     * Raises the tier and grows the handler to its slot count, keeping what is already stored.
     */
    public void upgrade(BoxTier newTier) {
        tier = newTier;
        handler.upgrade(newTier.slotsSize);
        BoxManager.get().setDirty();
    }

    public void updateAccessRecords(String playerName, long millis) {
        lastAccessedBy = playerName;
        lastAccessedAt = millis;
        // BoxManager.get() needs a running server, so this and upgrade only work server-side while
        // a world is loaded.
        BoxManager.get().setDirty();
    }

    CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putUUID("UUID", uuid);
        tag.putString("Tier", tier.name());
        tag.put("Inventory", handler.serializeNBT(registries));
        tag.putString("LastAccessedBy", lastAccessedBy);
        tag.putLong("LastAccessedAt", lastAccessedAt);
        return tag;
    }

    static BoxData load(CompoundTag tag, HolderLookup.Provider registries) {
        // The tier is stored by its enum name. valueOf throws when the saved name matches no
        // BoxTier constant.
        BoxData data = new BoxData(tag.getUUID("UUID"), BoxTier.valueOf(tag.getString("Tier")));
        // The inventory is read after construction, so the handler already has the saved tier's
        // size.
        data.handler.deserializeNBT(registries, tag.getCompound("Inventory"));
        data.lastAccessedBy = tag.getString("LastAccessedBy");
        data.lastAccessedAt = tag.getLong("LastAccessedAt");
        return data;
    }
}
