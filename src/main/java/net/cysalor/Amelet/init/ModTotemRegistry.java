/*
 * Declares nine totem items in a second item register for the "amelet" namespace. Each one is an
 * XTotem built from its own registry name. register attaches that register to the mod bus, and
 * ModRegistry's creative tab reads ITEMST's entries to list the totems. The holders give access to
 * each item after registration.
 */
package net.cysalor.Amelet.init;

import net.cysalor.Amelet.item.XTotem;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModTotemRegistry {
    /**
     * Shares the "amelet" item namespace with ModRegistry.ITEMS, so names here share one id space
     * with the entries there.
     */
    public static final DeferredRegister<Item> ITEMST = DeferredRegister.create(Registries.ITEM, "amelet");

    /**
     * Each XTotem receives the same string that is used as its registry name.
     */
    public static final DeferredHolder<Item, Item> nutriaTotemOfUndying =  ITEMST.register("nutria_totem_of_undying", () -> new XTotem("nutria_totem_of_undying"));
    public static final DeferredHolder<Item, Item> explosiveTotemOfUndying =  ITEMST.register("explosive_totem_of_undying", () -> new XTotem("explosive_totem_of_undying"));
    public static final DeferredHolder<Item, Item> flashBanTotemOfUndying =  ITEMST.register("flash_ban_totem_of_undying", () -> new XTotem("flash_ban_totem_of_undying"));
    public static final DeferredHolder<Item, Item> ghastlyTotemOfUndying =  ITEMST.register("ghastly_totem_of_undying", () -> new XTotem("ghastly_totem_of_undying"));
    public static final DeferredHolder<Item, Item> ironGolemTotemOfUndying =  ITEMST.register("iron_golem_totem_of_undying", () -> new XTotem("iron_golem_totem_of_undying"));
    public static final DeferredHolder<Item, Item> skeletalTotemOfUndying =  ITEMST.register("skeletal_totem_of_undying", () -> new XTotem("skeletal_totem_of_undying"));
    public static final DeferredHolder<Item, Item> stingingTotemOfUndying =  ITEMST.register("stinging_totem_of_undying", () -> new XTotem("stinging_totem_of_undying"));
    public static final DeferredHolder<Item, Item> teleportingTotemOfUndying =  ITEMST.register("teleporting_totem_of_undying", () -> new XTotem("teleporting_totem_of_undying"));
    public static final DeferredHolder<Item, Item> tentacledTotemOfUndying =  ITEMST.register("tentacled_totem_of_undying", () -> new XTotem("tentacled_totem_of_undying"));

    /**
     * Must be called with the mod bus, or none of these totems are registered.
     */
    public static void register(IEventBus bus) {
        ITEMST.register(bus);
    }
}
