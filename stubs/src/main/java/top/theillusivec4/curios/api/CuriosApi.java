// Stand-in for Curios' API: slots from Curios' data files (read by the host), the items worn in them per entity.
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {
    public static final Map<String, Integer> SLOT_SIZES = new HashMap<>();
    public static final Map<String, Set<Identifier>> SLOT_ITEMS = new HashMap<>();
    /**
     * Worn items live only in this weak in-memory map, while Curios saves them with the entity.
     */
    private static final Map<LivingEntity, Worn> WORN = new WeakHashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (!(entity instanceof Player) || SLOT_SIZES.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(WORN.computeIfAbsent(entity, e -> new Worn()));
    }

    public static class Worn implements ICuriosItemHandler {
        private final Map<String, ItemStack[]> stacks = new LinkedHashMap<>();

        public boolean equip(String slot, ItemStack stack) {
            if (!SLOT_SIZES.containsKey(slot) || !SLOT_ITEMS.getOrDefault(slot, Set.of()).contains(BuiltInRegistries.ITEM.getKey(stack.getItem()))) {
                return false;
            }
            ItemStack[] slots = stacks.computeIfAbsent(slot, s -> new ItemStack[SLOT_SIZES.get(s)]);
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null || slots[i].isEmpty()) {
                    slots[i] = stack;
                    return true;
                }
            }
            return false;
        }

        @Override
        public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
            for (ItemStack[] slots : stacks.values()) {
                for (ItemStack stack : slots) {
                    if (stack != null && !stack.isEmpty() && filter.test(stack)) {
                        // Curios' result also carries the slot's context, but this one holds only
                        // the stack.
                        return Optional.of(new SlotResult(stack));
                    }
                }
            }
            return Optional.empty();
        }
    }
}
