// Stand-in for the loader and the game's launch: finds and starts the mod, then drives one server and one client in this JVM.
package net.neoforged.fml.loading;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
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
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class StandInHost {
    private static final byte[] MOD_DESC = "Lnet/neoforged/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SUBSCRIBER_DESC = "Lnet/neoforged/fml/common/EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);

    private static boolean started;
    private static final Map<String, ModContainer> containers = new LinkedHashMap<>();
    private static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private static List<PreparableReloadListener> reloadListeners = List.of();
    private static MinecraftServer server;
    private static ServerPlayer localPlayer;

    private StandInHost() {
    }

    public static synchronized void start(Path gameDir, String... otherLoadedModIds) {
        if (started) return;
        started = true;
        FMLPaths.setGameDir(gameDir);
        for (String id : List.of("hackersandslashers", "neoforge", "minecraft")) ModList.get().addLoaded(id);
        for (String id : otherLoadedModIds) ModList.get().addLoaded(id);

        ClassLoader loader = classLoader();
        List<Class<?>> modClasses = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : scanModClassNames(loader)) {
            Class<?> cls;
            try {
                cls = Class.forName(name, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                throw new IllegalStateException("Cannot load mod class " + name, e);
            }
            if (cls.isAnnotationPresent(Mod.class)) modClasses.add(cls);
            if (cls.isAnnotationPresent(EventBusSubscriber.class)) subscribers.add(cls);
        }
        if (modClasses.isEmpty()) throw new IllegalStateException("No @Mod class found next to META-INF/neoforge.mods.toml");

        // Common mods first, then the ones only for the client.
        modClasses.sort((a, b) -> Boolean.compare(isClientOnly(a), isClientOnly(b)));
        for (Class<?> cls : modClasses) {
            String modId = cls.getAnnotation(Mod.class).value();
            ModList.get().addLoaded(modId);
            ModContainer container = containers.computeIfAbsent(modId, id -> new ModContainer(id, BusBuilder.builder().build()));
            construct(cls, container);
        }
        for (Class<?> cls : subscribers) registerSubscriber(cls);

        postOnModBuses(new RegisterEvent());
        postOnModBuses(new EntityAttributeModificationEvent());
        postOnModBuses(new RegisterPayloadHandlersEvent());
        postOnModBuses(new FMLCommonSetupEvent());
        postOnModBuses(new FMLClientSetupEvent());
        for (ModContainer container : containers.values()) ClientHooks.postClientRegistration(container.getEventBus());

        server = new MinecraftServer();
        Minecraft.getInstance();
        newWorld();
        reloadListeners = List.copyOf(NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners());
        reload(gameDir);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /** A fresh server level and client level: no entities, game time 0, no players. */
    public static void newWorld() {
        requireStarted();
        server.setLevel(new ServerLevel(server)); // also empties the player list
        localPlayer = null;
        Minecraft.getInstance().setLevel(new ClientLevel());
    }

    /** The first player added after newWorld() is the client's own player. */
    public static ServerPlayer addPlayer(String name, double x, double y, double z) {
        requireStarted();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level, name);
        player.setPos(x, y, z);
        level.addNewPlayer(player); // joins the player list too
        if (localPlayer == null) localPlayer = player;
        syncClient();
        return player;
    }

    public static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        requireStarted();
        ServerLevel level = server.overworld();
        T entity = type.create(level);
        if (entity == null) throw new IllegalArgumentException("Entity type " + type + " cannot be created");
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        syncClient();
        return entity;
    }

    public static void tick(int n) {
        requireStarted();
        for (int i = 0; i < n; i++) {
            server.tickServer();
            syncClient();
            Minecraft.getInstance().tick();
        }
    }

    /** Feeds every reload listener the JSON files under <gameDir>/data. */
    public static void reload(Path gameDir) {
        requireStarted();
        Path dataDir = gameDir.resolve("data");
        for (PreparableReloadListener listener : reloadListeners) {
            if (listener instanceof SimpleJsonResourceReloadListener json) json.reloadFrom(dataDir);
        }
    }

    /** Runs a command (leading '/' optional) as the player, or as the console (level 4) when sender is null; 0 when it fails. */
    public static int runCommand(ServerPlayer sender, String command) {
        requireStarted();
        int level = 4;
        if (sender != null) {
            level = 0;
            while (level < 4 && sender.hasPermissions(level + 1)) level++;
        }
        String input = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(input, new CommandSourceStack(sender, level));
        } catch (CommandSyntaxException e) {
            return 0;
        }
    }

    /** The client twin (same id) of a server entity, or null. */
    public static Entity client(Entity serverEntity) {
        ClientLevel level = Minecraft.getInstance().level;
        return level == null ? null : level.getEntity(serverEntity.getId());
    }

    /** The server twin of the client's own player, or null (used by PacketDistributor). */
    public static ServerPlayer localServerPlayer() {
        return localPlayer;
    }

    public static MinecraftServer server() {
        return server;
    }

    private static void syncClient() {
        Minecraft.getInstance().level.syncFrom(server.overworld(), localPlayer == null ? null : localPlayer.getUUID());
    }

    private static void requireStarted() {
        if (!started) throw new IllegalStateException("StandInHost.start(...) was not called");
    }

    private static void postOnModBuses(net.neoforged.bus.api.Event event) {
        for (ModContainer container : containers.values()) container.getEventBus().post(event);
    }

    private static boolean isClientOnly(Class<?> modClass) {
        Dist[] dists = modClass.getAnnotation(Mod.class).dist();
        return dists.length == 1 && dists[0] == Dist.CLIENT;
    }

    private static void construct(Class<?> cls, ModContainer container) {
        Constructor<?> ctor = cls.getDeclaredConstructors()[0];
        for (Constructor<?> c : cls.getDeclaredConstructors()) if (c.getParameterCount() > ctor.getParameterCount()) ctor = c;
        Object[] args = new Object[ctor.getParameterCount()];
        Class<?>[] types = ctor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (types[i] == IEventBus.class) args[i] = container.getEventBus();
            else if (types[i] == ModContainer.class) args[i] = container;
            else if (types[i] == Dist.class) args[i] = FMLEnvironment.dist;
            else throw new IllegalStateException("Mod constructor " + ctor + " takes an unsupported " + types[i]);
        }
        try {
            ctor.setAccessible(true);
            ctor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod " + cls.getName() + " failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + cls.getName(), e);
        }
    }

    private static void registerSubscriber(Class<?> cls) {
        EventBusSubscriber ann = cls.getAnnotation(EventBusSubscriber.class);
        if (!Arrays.asList(ann.value()).contains(FMLEnvironment.dist)) return;
        boolean modEvents = false;
        for (Method m : cls.getDeclaredMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1
                    && IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0])) modEvents = true;
        }
        String modId = ann.modid().isEmpty() ? containers.keySet().iterator().next() : ann.modid();
        ModContainer container = containers.get(modId);
        if (ann.bus() == EventBusSubscriber.Bus.GAME) NeoForge.EVENT_BUS.register(cls);
        if ((ann.bus() == EventBusSubscriber.Bus.MOD || modEvents) && container != null) container.getEventBus().register(cls);
    }

    private static ClassLoader classLoader() {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return context != null ? context : StandInHost.class.getClassLoader();
    }

    /** Names of the classes annotated @Mod or @EventBusSubscriber in each class path root that holds META-INF/neoforge.mods.toml. */
    private static List<String> scanModClassNames(ClassLoader loader) {
        TreeSet<String> names = new TreeSet<>();
        try {
            Enumeration<URL> tomls = loader.getResources("META-INF/neoforge.mods.toml");
            for (URL url : Collections.list(tomls)) {
                if (url.getProtocol().equals("file")) {
                    Path root = Paths.get(url.toURI()).getParent().getParent();
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            String rel = root.relativize(file).toString().replace('\\', '/');
                            if (rel.endsWith(".class") && isAnnotated(Files.readAllBytes(file))) names.add(className(rel));
                        }
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            if (!entry.getName().endsWith(".class")) continue;
                            try (InputStream in = jar.getInputStream(entry)) {
                                if (isAnnotated(in.readAllBytes())) names.add(className(entry.getName()));
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the mod's classes", e);
        }
        return new ArrayList<>(names);
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }

    private static boolean isAnnotated(byte[] bytes) {
        return contains(bytes, MOD_DESC) || contains(bytes, SUBSCRIBER_DESC);
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (bytes[i + j] != part[j]) continue outer;
            return true;
        }
        return false;
    }
}
