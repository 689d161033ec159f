// Stand-in for Minecraft's ResourceManager: files under assets/ or data/ of every class path root (the
// game's and each mod's resources), plus an optional datapack folder.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.ResourceLocation;

import javax.annotation.Nullable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

public class ResourceManager {
    public static final ResourceManager CLIENT = new ResourceManager("assets", null);
    private final String root;
    @Nullable private final Path pack;

    public ResourceManager(String root, @Nullable Path pack) {
        this.root = root;
        this.pack = pack;
    }

    /** Files under {@code <root>/<namespace>/<path>/}, keyed by namespace:path-from-the-namespace. */
    public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>();
        try {
            Enumeration<URL> roots = classLoader().getResources(root + "/");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    String base = url.toString().substring(0, url.toString().indexOf("!/") + 2);
                    for (JarEntry entry : java.util.Collections.list(connection.getJarFile().entries())) {
                        add(found, entry.getName(), new URL(base + entry.getName()), path, filter);
                    }
                } else {
                    walk(Paths.get(url.toURI()).getParent(), found, path, filter);
                }
            }
            if (pack != null && Files.isDirectory(pack.resolve(root))) {
                walk(pack, found, path, filter);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private void walk(Path base, Map<ResourceLocation, Resource> found, String path, Predicate<ResourceLocation> filter) throws IOException {
        try (Stream<Path> files = Files.walk(base.resolve(root))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                add(found, base.relativize(file).toString().replace('\\', '/'), file.toUri().toURL(), path, filter);
            }
        }
    }

    private void add(Map<ResourceLocation, Resource> found, String name, URL url, String path, Predicate<ResourceLocation> filter) {
        String[] parts = name.split("/", 3);
        if (parts.length == 3 && parts[0].equals(root) && parts[2].startsWith(path + "/")) {
            // A name that is not a valid id is dropped without notice, while Minecraft's packs log
            // it as an invalid path.
            ResourceLocation id = ResourceLocation.tryParse(parts[1] + ":" + parts[2]);
            if (id != null && filter.test(id)) {
                found.put(id, new Resource(url));
            }
        }
    }

    public static ClassLoader classLoader() {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return context != null ? context : ResourceManager.class.getClassLoader();
    }
}
