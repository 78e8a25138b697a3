/*
 * Lets a player survive death by using up a totem stored inside a BoxItem, and adds a rare
 * wandering trader offer. When a server player dies with Curios loaded, the first curio box is
 * checked first; otherwise, or when that box has no totem, the box items in the inventory are
 * scanned in order. The first vanilla totem or XTotem found is passed to ClientStuff, which
 * cancels the event, and then the stack is shrunk by one. If no box holds a totem, the event is
 * left alone and the player dies. sendTotemEffect sends a TotemEffectPacket to the player and to
 * every other player inside a cube around them.
 */
package net.cysalor.client;

import java.util.List;
import java.util.Optional;

import net.cysalor.Amelet;
import net.cysalor.inventory.BoxData;
import net.cysalor.item.BoxItem;
import net.cysalor.item.XTotem;
import net.cysalor.network.TotemEffectPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.PacketDistributor;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

@Mod.EventBusSubscriber(modid = "amelet")
public class Events {
    public static void onPlayerDeathEventtest(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            for (ItemStack itemStack : player.m_150109_().f_35974_) {
                if (itemStack.m_41720_() instanceof BoxItem) {
                    BoxData data = BoxItem.getData(itemStack);
                    IItemHandler handler = data.getHandler();
                    for (int i = 0; i < handler.getSlots(); i++) {
                        ItemStack slotStack = handler.getStackInSlot(i);
                        sendTotemEffect(player, slotStack, 21.0);
                    }
                }
            }
        }
    }

    /**
     * Sends to every other player in the level whose position lies in the box, then to player itself.
     */
    public static void sendTotemEffect(ServerPlayer player, ItemStack totem, double radius) {
        TotemEffectPacket packet = new TotemEffectPacket(player.m_19879_(), totem);
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();
        // The box is a cube, not a sphere, with each side 2 * radius. With radius 21 and x = 100
        // it spans 79 to 121 on X, so corners reach farther than radius.
        AABB area = new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        // Obtiene los jugadores en el nivel
        ServerLevel level = (ServerLevel) player.m_9236_();
        // Envia el paquete a los jugadores cercanos
        for (ServerPlayer p : level.m_6907_()) {
            // The dying player is skipped here and sent the packet separately below, so it gets
            // exactly one copy even though it lies inside its own box.
            if (p != player && area.m_82390_(p.m_20182_())) { // Comprueba si el jugador está dentro del área
                Amelet.NETWORK.send(PacketDistributor.PLAYER.with(() -> p), packet);
            }
        }
        Amelet.NETWORK.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    @SubscribeEvent
    public static void onPlayerDeathEvent(LivingDeathEvent event) {
        // Deaths of any entity other than a server player are ignored.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (ModList.get().isLoaded("curios")) {
            // Only the first curio that holds a BoxItem is examined; any other curio boxes are not
            // checked.
            Optional<SlotResult> boxCurio = CuriosApi.getCuriosHelper().findFirstCurio(player, itemStack -> itemStack.m_41720_() instanceof BoxItem);

            if (boxCurio.isPresent()) {
                BoxData data = BoxItem.getData(boxCurio.get().stack());
                IItemHandler handler = data.getHandler();

                // When the curio box has no totem, the search falls back to the inventory boxes;
                // when it has one, the inventory is not searched at all.
                if (!containsTotems(handler)) {
                    searchInventoryForTotems(player, event); // Prioridad al inventario si no hay tótems en la caja curio
                } else {
                    consumeTotemFromHandler(handler, player, event); // Consumir tótem de la caja curio
                }
            } else {
                searchInventoryForTotems(player, event); // Si no hay caja curio, buscar en el inventario
            }
        } else {
            searchInventoryForTotems(player, event); // Si Curios no está cargado, buscar en el inventario
        }
    }

    /**
     * Scans slots in index order and stops at the first match; within a slot, the vanilla totem
     * test runs before the XTotem test. Returns true once a totem has been used.
     */
    private static boolean consumeTotemFromHandler(IItemHandler handler, ServerPlayer player, LivingDeathEvent event) {
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack slotStack = handler.getStackInSlot(i);
            if (slotStack.m_41720_() == Items.f_42747_) { // Tótem de Undying
                ClientStuff.totemVanilla(slotStack, player, event);
                // ClientStuff receives the stack before it is shrunk by one, so its packet and
                // trigger are given the unshrunk stack.
                slotStack.m_41774_(1);
                return true;
            } else if (slotStack.m_41720_() instanceof XTotem) { // Tótem de XTotem
                ClientStuff.totemXTotem(slotStack, player, event);
                slotStack.m_41774_(1);
                return true;
            }
        }
        // Returns false when no slot matches, including a handler with zero slots.
        return false;
    }

    private static boolean searchInventoryForTotems(ServerPlayer player, LivingDeathEvent event) {
        // Boxes with no totem are skipped, and the first box that yields a totem ends the search;
        // if none do, the event is never cancelled.
        for (ItemStack itemStack : player.m_150109_().f_35974_) {
            if (itemStack.m_41720_() instanceof BoxItem) {
                BoxData data = BoxItem.getData(itemStack);
                IItemHandler handler = data.getHandler();
                if (consumeTotemFromHandler(handler, player, event)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same match rule as consumeTotemFromHandler but changes nothing, so it can serve as
     * a pre-check.
     */
    private static boolean containsTotems(IItemHandler handler) {
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack slotStack = handler.getStackInSlot(i);
            if (slotStack.m_41720_() == Items.f_42747_ || slotStack.m_41720_() instanceof XTotem) {
                return true;
            }
        }
        return false;
    }
    @SubscribeEvent
    public static void addCustomWanderingTrades(WandererTradesEvent event) {
        event.getGenericTrades();

        // Obtener los trades raros
        List<VillagerTrades.ItemListing> rareTrades = event.getRareTrades();

        // Añadir nuevos trades personalizados
        rareTrades.add((trader, random) -> {
            ItemStack costStack = new ItemStack(Items.f_42616_, 64); // Lo que paga el jugador
            ItemStack resultStack = new ItemStack(Items.f_42748_, 1); // Lo que recibe el jugador
            // The offer trades 64 of the cost item for 1 of the result item, with a maximum of 1
            // use, 2 experience and a price multiplier of 0.2.
            return new MerchantOffer(costStack, resultStack, 1, 2, 0.2F);
        });
    }
}
