/*
 * Creates the mod's deferred registers under the "amelet" namespace and declares a menu type,
 * three box items and a creative tab on them. The registers only hold suppliers, and nothing is
 * constructed until register(IEventBus) attaches each one to the mod bus and the registry events
 * fire. registerBlock pairs each block with a same-named BlockItem in ITEMS. The creative tab
 * lists items from ITEMS, from ModTotemRegistry.ITEMST and from the blocks' item forms. Entries
 * added through registerBlock or registerMob must be added before the registry events fire.
 */
package net.cysalor.Amelet.init;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.cysalor.Amelet.inventory.SBContainer;
import net.cysalor.Amelet.item.BoxItem;
import net.cysalor.Amelet.item.data.BoxTier;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRegistry {

    public static DeferredRegister<CreativeModeTab>
            CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "amelet");
    
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister
            .create(Registries.BLOCK_ENTITY_TYPE, "amelet");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister
            .create(Registries.ENTITY_TYPE, "amelet");
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "amelet");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "amelet");
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(Registries.MENU, "amelet");

    /**
     * IMenuTypeExtension.create lets the client-side factory, SBContainer::fromNetwork, receive
     * the extra data sent when the menu is opened.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<SBContainer>> SBCONTAINER = CONTAINERS.register("sb_container",() -> IMenuTypeExtension.create(SBContainer::fromNetwork));
    
    // Simple entries
    public static final Supplier<Item> box_amuleto = ITEMS.register("box_amuleto", () -> new BoxItem("normal", BoxTier.Normal, "box_amuleto"));
    /**
     * Each BoxItem gets a label, a BoxTier and, as its last argument, the same string as its
     * registry name.
     */
    public static final Supplier<Item> box_amuleto_super = ITEMS.register("box_amuleto_super", () -> new BoxItem("super", BoxTier.Super, "box_amuleto_super"));
    public static final Supplier<Item> box_amuleto_ultime = ITEMS.register("box_amuleto_ultime", () -> new BoxItem("ultime", BoxTier.Ultimate, "box_amuleto_ultime"));
    
    /**
     * Translation key for the tab title, read when the tab supplier runs.
     */
    public static String MOD_TAB_TITLE = "amelet.title";

    // Tab listing every mod item, totem and block item once
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MOD_TAB_ONE = CREATIVE_MODE_TABS.register("creativemodo", () -> {
                // The builder runs inside the supplier, so the tab is built only when the creative
                // tab registry event fires.
                CreativeModeTab.Builder builder = CreativeModeTab.builder();
                builder.displayItems((itemDisplay, output) -> {
                // A fresh set on each display rebuild; add returns false for an item already seen,
                // so the filters drop repeats across the three sources.
                Set<Item> addedItems = new HashSet<>();
                ITEMS.getEntries().stream()
                        .map(item -> item.get().asItem())
                        .filter(addedItems::add)
                        .forEach(output::accept);
                // Totems live in a separate register, so they are read from
                // ModTotemRegistry.ITEMST.
                ModTotemRegistry.ITEMST.getEntries().stream()
                        .map(item -> item.get().asItem())
                        .filter(addedItems::add)
                        .forEach(output::accept);
                // A block registered through registerBlock maps to the BlockItem already taken
                // from ITEMS, so the set keeps it to one entry.
                ModRegistry.BLOCKS.getEntries().stream()
                        .map(block -> block.get().asItem())
                        .filter(addedItems::add)
                        .forEach(output::accept);
                
            });
            builder.title(Component.translatable(MOD_TAB_TITLE));
            return builder.build();
        }
    );

    /**
     * Registers the block and a BlockItem of the same name; the item supplier calls blockReg.get()
     * lazily, which works because blocks are registered before items.
     */
    public static DeferredHolder<Block, Block> registerBlock(String name, Supplier<Block> block) {
        DeferredHolder<Block, Block> blockReg = BLOCKS.register(name, block);
        // The item's properties need its resource key before construction, built from the "amelet"
        // namespace and the block's name.
        ITEMS.register(name,() -> new BlockItem(blockReg.get(),new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("amelet", name)))));
        return blockReg;
    }
    
    /**
     * Registers a mob type in the CREATURE category with the given hitbox width and height.
     */
    public static <T extends Mob> DeferredHolder<EntityType<?>, EntityType<T>> registerMob(String name, EntityType.EntityFactory<T> entity, float width, float height, int primaryEggColor, int secondaryEggColor) {
        // The deferred register supplies the id, which becomes the type's resource key when it is
        // built.
        DeferredHolder<EntityType<?>, EntityType<T>> entityType = ENTITY_TYPES.register(name, id -> EntityType.Builder.of(entity, MobCategory.CREATURE).sized(width, height).build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
        return entityType; 
    }

    /**
     * Attaches every register here to the mod bus; ModTotemRegistry has its own register method
     * that must also be called.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITY_TYPES.register(bus);
        CREATIVE_MODE_TABS.register(bus);
        CONTAINERS.register(bus);
        ENTITY_TYPES.register(bus);
    }
}
