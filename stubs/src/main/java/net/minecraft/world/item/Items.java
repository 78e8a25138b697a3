// Stand-in for Minecraft's vanilla items: the ones the mod names, registered under "minecraft".
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Items {
    public static final Item AIR = register("air", 64);
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", 1);
    public static final Item EMERALD = register("emerald", 64);
    public static final Item SHULKER_SHELL = register("shulker_shell", 64);
    public static final Item DIRT = register("dirt", 64);
    public static final Item STRING = register("string", 64);
    public static final Item SHULKER_BOX = register("shulker_box", 1);
    public static final Item DIAMOND = register("diamond", 64);
    public static final Item ENDER_PEARL = register("ender_pearl", 16);
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template", 64);
    public static final Item NETHERITE_INGOT = register("netherite_ingot", 64);
    public static final Item NETHER_STAR = register("nether_star", 64);
    public static final Item SAND = register("sand", 64);
    public static final Item GUNPOWDER = register("gunpowder", 64);
    public static final Item CHORUS_FRUIT = register("chorus_fruit", 64);
    public static final Item IRON_INGOT = register("iron_ingot", 64);
    public static final Item IRON_BLOCK = register("iron_block", 64);
    public static final Item LEATHER = register("leather", 64);
    public static final Item HEART_OF_THE_SEA = register("heart_of_the_sea", 64);
    public static final Item OAK_LOG = register("oak_log", 64);
    public static final Item KELP = register("kelp", 64);
    public static final Item NAUTILUS_SHELL = register("nautilus_shell", 64);
    public static final Item INK_SAC = register("ink_sac", 64);
    public static final Item SALMON = register("salmon", 64);
    public static final Item GLOW_INK_SAC = register("glow_ink_sac", 64);
    public static final Item HONEY_BOTTLE = register("honey_bottle", 16);
    public static final Item HONEYCOMB_BLOCK = register("honeycomb_block", 64);
    public static final Item SLIME_BLOCK = register("slime_block", 64);
    public static final Item SLIME_BALL = register("slime_ball", 64);
    public static final Item BEE_NEST = register("bee_nest", 64);
    public static final Item BONE = register("bone", 64);
    public static final Item SPECTRAL_ARROW = register("spectral_arrow", 64);
    public static final Item SKELETON_SKULL = register("skeleton_skull", 64);
    public static final Item BOW = register("bow", 1);
    public static final Item CHARCOAL = register("charcoal", 64);

    /**
     * Every item here is a plain Item with only an id and stack size, where Minecraft uses
     * subclasses such as BowItem and block items.
     */
    private static Item register(String name, int stackSize) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", name);
        return BuiltInRegistries.ITEM.register(id, new Item(new Item.Properties().stacksTo(stackSize).setId(ResourceKey.create(Registries.ITEM, id))));
    }
}
