// Stand-in for NeoForge's item capability: its providers by item.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemCapability<T, C> {
    /**
     * Holds one provider per item, unlike NeoForge, which keeps several per item.
     */
    final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

    public T getCapability(ItemStack stack, C context) {
        ICapabilityProvider<ItemStack, C, T> provider = providers.get(stack.getItem());
        return provider == null ? null : provider.getCapability(stack, context);
    }
}
