// Stand-in for Minecraft's Language: en_us strings from every assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.server.packs.resources.ResourceManager;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance;
    private final Map<String, String> strings = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            ResourceManager.CLIENT.listResources("lang", id -> id.getPath().endsWith("/en_us.json")).values().forEach(resource -> {
                try (Reader reader = new InputStreamReader(resource.open(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    // Values are stored as written; Minecraft rewrites format codes other than %s,
                    // such as %d, into %s when it loads a language file.
                    json.entrySet().forEach(e -> instance.strings.put(e.getKey(), e.getValue().getAsString()));
                } catch (java.io.IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return getOrDefault(key, key);
    }

    public String getOrDefault(String key, String fallback) {
        return strings.getOrDefault(key, fallback);
    }
}
