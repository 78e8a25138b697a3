/*
 * Declares the mod's deferred registers and the objects they hold, all under the "amelet"
 * namespace: one menu type, three amulet box items of different tiers, seventeen totem items and
 * one creative tab. The static fields only queue suppliers, and nothing is constructed until
 * register(bus) attaches the registers to the mod event bus and the registry events run. Only
 * after that do the get() calls in the data providers and in the tab become valid. registerBlock
 * pairs a block with an item of the same name, and the tab lists everything from the item and
 * block registers.
 */
package net.cysalor.init;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.cysalor.inventory.SBContainer;
import net.cysalor.item.BoxItem;
import net.cysalor.item.XTotem;
import net.cysalor.item.data.BoxTier;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@SuppressWarnings("unused")
public class ModRegistry {
    public static DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "amelet");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.f_256922_, "amelet");
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "amelet");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "amelet");
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "amelet");

    /**
     * The menu type is created through the Forge factory from SBContainer::fromNetwork, so the
     * menu can be rebuilt from the extra buffer data sent when it is opened.
     */
    public static final RegistryObject<MenuType<SBContainer>> SBCONTAINER = CONTAINERS.register("sb_container", () -> IForgeMenuType.create(SBContainer::fromNetwork));

    /**
     * These three are typed as plain Supplier rather than RegistryObject, so callers can only call
     * get(), which is valid after registration.
     */
    public static final Supplier<Item> box_amuleto = ITEMS.register("box_amuleto", () -> new BoxItem("normal", BoxTier.Normal));
    public static final Supplier<Item> box_amuleto_super = ITEMS.register("box_amuleto_super", () -> new BoxItem("normal", BoxTier.Super));
    public static final Supplier<Item> box_amuleto_ultime = ITEMS.register("box_amuleto_ultime", () -> new BoxItem("ultime", BoxTier.Ultime));

    /**
     * Every totem uses the same XTotem class through a constructor reference, so here the totems
     * differ only by registry name. The language, model and recipe providers refer to them through
     * these fields.
     */
    public static final RegistryObject<Item> nutriaTotemOfUndying = ITEMS.register("nutria_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> eonETotemOfUndying = ITEMS.register("eon_e_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> eonEvilTotemOfUndying = ITEMS.register("eon_evil_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> eonTotemOfUndying = ITEMS.register("eon_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> explosiveTotemOfUndying = ITEMS.register("explosive_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> ferroTotemOfUndying = ITEMS.register("ferro_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> flashBanTotemOfUndying = ITEMS.register("flash_ban_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> ghastlyTotemOfUndying = ITEMS.register("ghastly_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> ironGolemTotemOfUndying = ITEMS.register("iron_golem_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> naTotemOfUndying = ITEMS.register("na_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> reviilEvillTotemOfUndying = ITEMS.register("reviil_evill_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> reviilTotemOfUndying = ITEMS.register("reviil_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> rottingTotemOfUndying = ITEMS.register("rotting_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> skeletalTotemOfUndying = ITEMS.register("skeletal_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> stingingTotemOfUndying = ITEMS.register("stinging_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> teleportingTotemOfUndying = ITEMS.register("teleporting_totem_of_undying", XTotem::new);
    public static final RegistryObject<Item> tentacledTotemOfUndying = ITEMS.register("tentacled_totem_of_undying", XTotem::new);

    /**
     * Registers the block, then an item under the same name. The item's supplier calls
     * blockReg.get() only when the item is built, so the item wraps the registered block instance.
     * The returned handle is the block's.
     */
    public static RegistryObject<Block> registerBlock(String name, Supplier<Block> block) {
        RegistryObject<Block> blockReg = BLOCKS.register(name, block);
        ITEMS.register(name, () -> new BlockItem(blockReg.get(), new Item.Properties()));
        return blockReg;
    }

    /**
     * Each register has to be attached to the bus once, before the registry events fire. A
     * register left out here would leave its entries absent, and their get() calls would fail.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITY_TYPES.register(bus);
        CREATIVE_MODE_TABS.register(bus);
        CONTAINERS.register(bus);
    }

    public static String MOD_TAB_TITLE = "amelet.title";
    public static final RegistryObject<CreativeModeTab> MOD_TAB_ONE = CREATIVE_MODE_TABS.register(
            "creativemodo",
            () -> {
                var builder = CreativeModeTab.builder();
                builder.m_257501_((itemDisplay, output) -> {
                    // Set.add returns false for an item already present, so the filter drops
                    // repeats. An item reached through both the item list and the block list is
                    // shown only once.
                    Set<Item> addedItems = new HashSet<>();
                    //Items
                    ModRegistry.ITEMS.getEntries().stream().map(item -> item.get().m_5456_()).filter(addedItems::add).forEach(output::m_246326_);
                    //BLOCKS
                    ModRegistry.BLOCKS.getEntries().stream().map(block -> block.get().m_5456_()).filter(addedItems::add).forEach(output::m_246326_);
                });
                // The title component is built from MOD_TAB_TITLE, the same key that
                // ModLangProviderEn maps to the English name.
                builder.m_257941_(Component.m_237115_(MOD_TAB_TITLE));
                return builder.m_257652_();
            });
}
