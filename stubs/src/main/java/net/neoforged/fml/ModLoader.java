// Stand-in for FML's loader: finds each mod on the class path by its META-INF/neoforge.mods.toml, builds its
// @Mod class with its own event bus, registers its @EventBusSubscriber classes, then fires the registry,
// setup, network, capability and (with a client) client registration events, as NeoForge does.
package net.neoforged.fml;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.modscan.ModFileScanData;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.annotation.ElementType;
import java.lang.reflect.Constructor;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ModLoader {
    private static boolean loaded;

    static {
        // The event bus logs through log4j-api; this host has no log4j implementation, so use its simple logger.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private ModLoader() {}

    /** Loads every mod once per process; a client side also gets the in-process Minecraft client. */
    public static synchronized void load(Dist dist) {
        if (loaded) {
            if (dist != FMLEnvironment.dist) {
                throw new IllegalStateException("Mods were already loaded as " + FMLEnvironment.dist);
            }
            return;
        }
        loaded = true;
        FMLEnvironment.dist = dist;
        Bootstrap.bootStrap();
        // This TreeMap builds mods in mod id order; FML orders them by their declared
        // dependencies.
        Map<String, ModFileScanData> scans = new TreeMap<>();
        List<ModFileScanData> allScans = new ArrayList<>();
        try {
            for (URL toml : Collections.list(ResourceManager.classLoader().getResources("META-INF/neoforge.mods.toml"))) {
                ModFileScanData scan = new ModFileScanData(classesOf(toml));
                allScans.add(scan);
                modIds(toml).forEach(id -> scans.put(id, scan));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, ModContainer> containers = new java.util.LinkedHashMap<>();
        new ModList(containers, allScans);
        scans.forEach((modId, scan) -> containers.put(modId, construct(modId, scan, dist)));

        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            post(containers, () -> new RegisterEvent(registry.key(), registry));
        }
        post(containers, RegisterCapabilitiesEvent::new);
        post(containers, RegisterPayloadHandlersEvent::new);
        post(containers, FMLCommonSetupEvent::new);
        if (dist.isClient()) {
            Minecraft minecraft = new Minecraft();
            post(containers, FMLClientSetupEvent::new);
            post(containers, EntityRenderersEvent.RegisterRenderers::new);
            post(containers, RegisterMenuScreensEvent::new);
            post(containers, () -> new RegisterParticleProvidersEvent(minecraft.particleEngine));
            post(containers, RegisterClientExtensionsEvent::new);
            minecraft.getEntityRenderDispatcher().onResourceManagerReload();
        }
    }

    private static void post(Map<String, ModContainer> containers, Supplier<? extends Event> event) {
        containers.values().forEach(c -> c.getEventBus().post(event.get()));
    }

    private static ModContainer construct(String modId, ModFileScanData scan, Dist dist) {
        IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId, bus);
        scan.getAnnotatedBy(Mod.class, ElementType.TYPE).map(a -> load(a.clazz()))
                .filter(c -> c.getAnnotation(Mod.class).value().equals(modId) && Arrays.asList(c.getAnnotation(Mod.class).dist()).contains(dist))
                .forEach(c -> newInstance(c, bus, container, dist));
        scan.getAnnotatedBy(EventBusSubscriber.class, ElementType.TYPE).map(a -> load(a.clazz())).forEach(c -> {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if ((subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS).register(c);
            }
        });
        return container;
    }

    /** FML hands a mod constructor any of the event bus, the container and the side, in any order. */
    private static void newInstance(Class<?> modClass, IEventBus bus, ModContainer container, Dist dist) {
        try {
            // Takes the first public constructor without counting them; FML requires exactly one
            // and throws otherwise.
            Constructor<?> constructor = modClass.getConstructors()[0];
            Object[] args = Arrays.stream(constructor.getParameterTypes())
                    .map(t -> t == IEventBus.class ? bus : t == ModContainer.class ? container : t == Dist.class ? dist : null).toArray();
            constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to create mod instance of " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, true, ResourceManager.classLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The ids under [[mods]] tables; [[dependencies.*]] tables name other mods. */
    private static List<String> modIds(URL toml) throws IOException {
        List<String> ids = new ArrayList<>();
        String table = "";
        try (InputStream in = toml.openStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String trimmed = line.trim();
                if (trimmed.startsWith("[")) {
                    table = trimmed;
                } else if (table.equals("[[mods]]") && trimmed.matches("modId\\s*=\\s*\".*\"")) {
                    ids.add(trimmed.substring(trimmed.indexOf('"') + 1, trimmed.lastIndexOf('"')));
                }
            }
        }
        return ids;
    }

    /** Class name to class file bytes, for the jar or folder the mods.toml sits in. */
    private static Map<String, byte[]> classesOf(URL toml) throws IOException {
        Map<String, byte[]> classes = new HashMap<>();
        if (toml.getProtocol().equals("jar")) {
            JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile();
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (entry.getName().endsWith(".class")) {
                    try (InputStream in = jar.getInputStream(entry)) {
                        classes.put(className(entry.getName()), in.readAllBytes());
                    }
                }
            }
            return classes;
        }
        try {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    classes.put(className(root.relativize(file).toString().replace('\\', '/')), Files.readAllBytes(file));
                }
            }
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
