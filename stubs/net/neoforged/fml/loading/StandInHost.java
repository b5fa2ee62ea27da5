// Stand-in for the loader and the game's launch: finds and starts the mod, then drives one server and one client in this JVM.
package net.neoforged.fml.loading;

import com.mojang.brigadier.CommandDispatcher;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import static java.nio.charset.StandardCharsets.ISO_8859_1;

public final class StandInHost {
    private static final Map<String, ModContainer> containers = new LinkedHashMap<>();
    private static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private static List<PreparableReloadListener> reloadListeners;
    private static MinecraftServer server;
    private static ServerPlayer localPlayer;

    public static synchronized void start(Path gameDir, String... otherLoadedModIds) {
        if (server != null) return;
        FMLPaths.gameDir = gameDir;
        Collections.addAll(ModList.get().loaded, "neoforge", "minecraft");
        Collections.addAll(ModList.get().loaded, otherLoadedModIds);
        List<Class<?>> classes = new ArrayList<>();
        try {
            ClassLoader loader = StandInHost.class.getClassLoader();
            // Scans only the classpath root that holds META-INF/neoforge.mods.toml (that file's
            // grandparent folder), not each mod file as FML does.
            Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root).sorted()) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(f).toString().replace('\\', '.').replace('/', '.');
                    // Picks a class when its raw bytes contain an FML annotation package name, not
                    // through FML's annotation scan data; the six characters dropped are ".class".
                    if (name.endsWith(".class") && new String(Files.readAllBytes(f), ISO_8859_1).contains("Lnet/neoforged/fml/common/")) classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
            classes.sort(Comparator.comparing(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).dist().length == 1));
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod == null) continue;
                ModList.get().loaded.add(mod.value());
                ModContainer container = containers.computeIfAbsent(mod.value(), id -> new ModContainer(BusBuilder.builder().build()));
                Constructor<?> ctor = c.getDeclaredConstructors()[0];
                // Always Dist.CLIENT, since server and client share this JVM, where FML passes the
                // physical side; any other parameter type gets the container.
                ctor.newInstance(Stream.of(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? container.getEventBus() : t == Dist.class ? Dist.CLIENT : container).toArray());
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot start the mod", e);
        }
        for (Class<?> c : classes) {
            EventBusSubscriber ann = c.getAnnotation(EventBusSubscriber.class);
            // Keeps only subscribers that list CLIENT, as a physical client would.
            if (ann == null || !List.of(ann.value()).contains(Dist.CLIENT)) continue;
            NeoForge.EVENT_BUS.register(c);
            if (Stream.of(c.getDeclaredMethods()).anyMatch(m -> m.getParameterCount() == 1 && IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0])))
                containers.get(ann.modid()).getEventBus().register(c);
        }
        // Posts one RegisterEvent to each mod bus, unlike NeoForge, which posts one per registry.
        for (Event e : List.of(new RegisterEvent(), new EntityAttributeModificationEvent(), new RegisterPayloadHandlersEvent(), new FMLCommonSetupEvent())) {
            for (ModContainer container : containers.values()) container.getEventBus().post(e);
        }
        for (ModContainer container : containers.values()) ClientHooks.postClientRegistration(container.getEventBus());
        server = new MinecraftServer();
        newWorld();
        reloadListeners = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners();
        reload(gameDir);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public static void newWorld() {
        server.setLevel(new ServerLevel(server));
        localPlayer = null;
        Minecraft.getInstance().setLevel(new ClientLevel());
    }

    // The first player added after newWorld() is the client's own player.
    public static ServerPlayer addPlayer(String name, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name);
        player.setPos(x, y, z);
        server.overworld().addNewPlayer(player);
        if (localPlayer == null) localPlayer = player;
        syncClient();
        return player;
    }

    public static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(server.overworld());
        entity.setPos(x, y, z);
        server.overworld().addFreshEntity(entity);
        syncClient();
        return entity;
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tickServer();
            syncClient();
            Minecraft.getInstance().tick();
        }
    }

    public static void reload(Path gameDir) {
        // Reloads only JSON listeners, straight from the data folder under gameDir, not every
        // listener through data packs as the game does.
        for (PreparableReloadListener l : reloadListeners) if (l instanceof SimpleJsonResourceReloadListener json) json.reloadFrom(gameDir.resolve("data"));
    }

    // sender null: the console; 0 when the command fails.
    public static int runCommand(ServerPlayer sender, String command) {
        return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, new CommandSourceStack(sender));
    }

    public static Entity client(Entity serverEntity) {
        return Minecraft.getInstance().level.getEntity(serverEntity.getId());
    }

    public static ServerPlayer localServerPlayer() {
        return localPlayer;
    }

    public static MinecraftServer server() {
        return server;
    }

    private static void syncClient() {
        Minecraft.getInstance().level.syncFrom(server.overworld(), localPlayer == null ? null : localPlayer.getUUID());
    }
}
