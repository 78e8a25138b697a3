// The stand-in host's part: finds and loads the mod as NeoForge does, runs one server (and a client), and drives the game mechanics.
package standin;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import top.theillusivec4.curios.api.CuriosApi;

public final class Host {
    /**
     * Any known registry gives a getter with no entries, where Minecraft's provider resolves real
     * holders.
     */
    public static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {
        @Override
        public <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            if (!Registry.ALL.containsKey(registryKey)) {
                throw new IllegalStateException("Missing registry: " + registryKey.location());
            }
            return new HolderGetter<>() { };
        }
    };
    private static Host current;
    private final Path gameDir;
    private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final PayloadRegistrar payloads = new PayloadRegistrar();
    private final List<KeyMapping> keyMappings = new ArrayList<>();
    private final Map<MenuType<?>, RegisterMenuScreensEvent.ScreenConstructor<?, ?>> screens;
    private final Minecraft minecraft;
    private CommandDispatcher<CommandSourceStack> commands;
    private MinecraftServer server;

    public Host(Path gameDir, Dist dist, String... otherMods) throws Exception {
        current = this;
        this.gameDir = gameDir;
        FMLEnvironment.dist = dist;
        ModList.get().loaded.addAll(List.of(otherMods));
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        Objects.requireNonNull(Items.AIR);
        Objects.requireNonNull(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);

        URI toml = Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI();
        if (toml.getScheme().equals("jar")) {
            FileSystems.newFileSystem(toml, Map.of());
        }
        Path root = Path.of(toml).getParent().getParent();
        List<Config> mods = TomlFormat.instance().createParser().parse(Files.readString(Path.of(toml))).get("mods");
        // Only the first mods entry is loaded; NeoForge loads every mod the file declares.
        String modId = mods.get(0).get("modId");
        ModList.get().loaded.add(modId);
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
            }
        }
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
        ModContainer container = new ModContainer();
        // Only the constructor taking the bus and container is tried; NeoForge also accepts other
        // parameter mixes, such as with Dist or none.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) && List.of(subscriber.value()).contains(dist)) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                        listen(method, method.getParameterTypes()[0].asSubclass(Event.class));
                    }
                }
            }
        }

        for (Registry<?> registry : List.copyOf(Registry.ALL.values())) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterPayloadHandlersEvent(payloads));
        if (dist == Dist.CLIENT) {
            keyMappings.addAll(modBus.post(new RegisterKeyMappingsEvent()).mappings);
            screens = modBus.post(new RegisterMenuScreensEvent()).screens;
            minecraft = new Minecraft();
        } else {
            screens = Map.of();
            minecraft = null;
        }
        // Every config, server ones included, loads once here from the game's config folder;
        // NeoForge loads server configs per world when a server starts.
        for (ModConfig config : container.getConfigs()) {
            config.load(gameDir.resolve("config"));
        }
        if (ModList.get().isLoaded("curios")) {
            loadCurios(root.resolve("data"));
        }
    }

    public static Host get() {
        return current;
    }

    private <T extends Event> void listen(Method method, Class<T> eventType) {
        method.setAccessible(true);
        IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
        bus.addListener(eventType, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void loadCurios(Path data) throws IOException {
        Set<String> playerSlots = new HashSet<>();
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                JsonObject json;
                try (Reader reader = Files.newBufferedReader(file)) {
                    json = JsonParser.parseReader(reader).getAsJsonObject();
                }
                String name = file.getFileName().toString().replace(".json", "");
                String folder = data.relativize(file.getParent()).toString().replace('\\', '/');
                if (folder.endsWith("curios/slots")) {
                    // Only size is read; Curios slot files also carry fields such as operation,
                    // which this ignores.
                    CuriosApi.SLOT_SIZES.put(name, json.has("size") ? json.get("size").getAsInt() : 1);
                } else if (folder.endsWith("curios/entities") && json.get("entities").toString().contains("player")) {
                    json.getAsJsonArray("slots").forEach(slot -> playerSlots.add(slot.getAsString()));
                } else if (folder.equals("curios/tags/item")) {
                    Set<Identifier> items = new HashSet<>();
                    // Each value must be a plain item id; Minecraft tags also accept #tag
                    // references and object entries.
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        items.add(Identifier.parse(value.getAsString()));
                    }
                    CuriosApi.SLOT_ITEMS.put(name, items);
                }
            }
        }
        CuriosApi.SLOT_SIZES.keySet().retainAll(playerSlots);
    }

    public MinecraftServer startServer() throws IOException {
        Path world = gameDir.resolve("world");
        if (Files.exists(world)) {
            try (Stream<Path> files = Files.walk(world)) {
                for (Path file : files.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(file);
                }
            }
        }
        if (minecraft != null) {
            minecraft.level = new ClientLevel();
            minecraft.player = null;
            minecraft.screen = null;
        }
        return boot();
    }

    /**
     * Only RegisterCommandsEvent fires on boot; NeoForge's server lifecycle events, such as
     * ServerStartingEvent, are never posted.
     */
    private MinecraftServer boot() {
        server = new MinecraftServer(gameDir.resolve("world"));
        ServerLifecycleHooks.currentServer = server;
        commands = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        return server;
    }

    public void saveAndReload() throws IOException {
        server.saveAllChunks();
        List<ServerPlayer> players = server.overworld().players();
        boot();
        players.forEach(server.overworld()::addFreshEntity);
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name);
        player.setPos(0.5, server.overworld().groundTop + 1, 0.5);
        server.overworld().addFreshEntity(player);
        if (minecraft != null) {
            Player copy = minecraft.player == null ? (minecraft.player = new LocalPlayer(minecraft.level, name)) : new RemotePlayer(minecraft.level, name);
            copy.setId(player.getId());
            copy.setPos(player.getX(), player.getY(), player.getZ());
            minecraft.level.addFreshEntity(copy);
        }
        return player;
    }

    public InteractionResult use(ServerPlayer player, InteractionHand hand) {
        // Calls the item directly, skipping the right-click event NeoForge posts before Item.use.
        return player.getItemInHand(hand).getItem().use(player.level(), player, hand);
    }

    public void click(ServerPlayer player, int slot) {
        player.containerMenu.clicked(slot, player);
    }

    public boolean wear(ServerPlayer player, String slot, ItemStack stack) {
        return CuriosApi.getCuriosInventory(player).map(worn -> ((CuriosApi.Worn) worn).equip(slot, stack)).orElse(false);
    }

    public boolean kill(ServerPlayer player) {
        player.setHealth(0);
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack held = player.getItemInHand(hand);
            if (held.getItem() == Items.TOTEM_OF_UNDYING) {
                if (NeoForge.EVENT_BUS.post(new LivingUseTotemEvent(player)).isCanceled()) {
                    break;
                }
                held.shrink(1);
                player.setHealth(1.0F);
                // Effects the player already has are kept; Minecraft removes all effects before
                // granting these three.
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1));
                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 100, 1));
                player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 800, 0));
                player.level().broadcastEntityEvent(player, EntityEvent.PROTECTED_FROM_DEATH);
                return true;
            }
        }
        // No damage source or entity removal follows; the result reflects only the player's health
        // after the death listeners run.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(player));
        return !player.isDeadOrDying();
    }

    public boolean target(Mob mob, LivingEntity target) {
        // Only cancellation is honoured here, unlike NeoForge, where a listener may also swap the
        // new target.
        if (NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(mob, target)).isCanceled()) {
            return false;
        }
        mob.setTarget(target);
        return mob.getTarget() == target;
    }

    public int command(ServerPlayer player, String input) {
        CommandSourceStack source = new CommandSourceStack(player);
        try {
            return commands.execute(input.startsWith("/") ? input.substring(1) : input, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
            return 0;
        }
    }

    public void pressKey(int key) {
        for (KeyMapping mapping : keyMappings) {
            if (mapping.getKey() == key) {
                mapping.click();
            }
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public WandererTradesEvent wanderingTrades() {
        return NeoForge.EVENT_BUS.post(new WandererTradesEvent());
    }

    public List<ItemStack> display(CreativeModeTab tab) {
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        return tab.getDisplayItems();
    }

    public void runData(Path output) throws IOException {
        GatherDataEvent event = modBus.post(new GatherDataEvent.Client(new PackOutput(output), CompletableFuture.completedFuture(REGISTRIES)));
        for (DataProvider provider : event.getProviders()) {
            provider.run();
        }
    }

    public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // Each packet is encoded and decoded in place and handled at once, with no connection or
        // delay as in NeoForge.
        CustomPacketPayload received = transfer(payloads.toClient, payload);
        player.payloads.add(received);
        if (minecraft != null && minecraft.player != null && minecraft.player.getId() == player.getId()) {
            handle(payloads.toClient, received, minecraft.player);
        }
    }

    public void sendToServer(CustomPacketPayload payload) {
        handle(payloads.toServer, transfer(payloads.toServer, payload), (Player) server.overworld().getEntity(minecraft.player.getId()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> T transfer(Map<Identifier, PayloadRegistrar.Entry<?>> table, CustomPacketPayload payload) {
        PayloadRegistrar.Entry<T> entry = (PayloadRegistrar.Entry<T>) table.get(payload.type().id());
        if (entry == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        entry.codec().encode(buffer, (T) payload);
        return entry.codec().decode(buffer);
    }

    @SuppressWarnings("unchecked")
    private static <T> void handle(Map<Identifier, PayloadRegistrar.Entry<?>> table, CustomPacketPayload payload, Player receiver) {
        PayloadRegistrar.Entry<T> entry = (PayloadRegistrar.Entry<T>) table.get(payload.type().id());
        entry.handler().handle((T) payload, new Context(receiver));
    }

    @SuppressWarnings("unchecked")
    public void openOnClient(ServerPlayer player, MenuType<?> type, int containerId, RegistryFriendlyByteBuf extraData, Component title) {
        if (minecraft == null || minecraft.player == null || minecraft.player.getId() != player.getId()) {
            return;
        }
        AbstractContainerMenu menu = type.create(containerId, minecraft.player.getInventory(), extraData);
        minecraft.player.containerMenu = menu;
        var constructor = (RegisterMenuScreensEvent.ScreenConstructor<AbstractContainerMenu, ?>) screens.get(type);
        if (constructor != null) {
            minecraft.setScreen(constructor.create(menu, minecraft.player.getInventory(), title));
        }
    }

    private record Context(Player player) implements IPayloadContext {
        @Override
        public void enqueueWork(Runnable work) {
            // Runs the work at once on the calling thread; NeoForge queues it for the game's main
            // thread.
            work.run();
        }
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(Path.of("run"), Dist.CLIENT, "curios");
        Path output = Path.of(args.length > 0 ? args[0] : "run/generated");
        host.runData(output);
        System.out.println("Data written to " + output.toAbsolutePath());
    }
}
