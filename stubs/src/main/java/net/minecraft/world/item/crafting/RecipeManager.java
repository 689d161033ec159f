// Stand-in for Minecraft's RecipeManager: recipes loaded from data/<ns>/recipe/*.json through their
// serializers' codecs, looked up by type and input.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class RecipeManager {
    private Map<ResourceLocation, RecipeHolder<?>> byName = Map.of();

    /** A file that fails to parse is reported and left out, as the game does. */
    public void apply(Map<ResourceLocation, JsonElement> recipes, HolderLookup.Provider registries) {
        Map<ResourceLocation, RecipeHolder<?>> loaded = new LinkedHashMap<>();
        recipes.forEach((id, json) -> {
            try {
                loaded.put(id, fromJson(id, json.getAsJsonObject(), registries));
            } catch (RuntimeException e) {
                // Any RuntimeException is caught and only its message printed to standard error;
                // the game catches IllegalArgumentException and JsonParseException and logs the
                // full exception.
                System.err.println("Parsing error loading recipe " + id + ": " + e.getMessage());
            }
        });
        byName = loaded;
    }

    public static RecipeHolder<?> fromJson(ResourceLocation id, JsonObject json, HolderLookup.Provider registries) {
        if (!json.has("type")) {
            throw new JsonParseException("No key type in MapLike[" + json + "]");
        }
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
        if (serializer == null) {
            throw new JsonParseException("Unknown recipe serializer: " + json.get("type").getAsString());
        }
        // registries goes unused: this parses with plain JsonOps, whereas Minecraft uses
        // registries.createSerializationContext, giving codecs registry lookups.
        Recipe<?> recipe = serializer.codec().codec().parse(JsonOps.INSTANCE, json).getOrThrow(JsonParseException::new);
        return new RecipeHolder<>(id, recipe);
    }

    public void replaceRecipes(Iterable<RecipeHolder<?>> recipes) {
        Map<ResourceLocation, RecipeHolder<?>> replaced = new LinkedHashMap<>();
        recipes.forEach(holder -> replaced.put(holder.id(), holder));
        byName = replaced;
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        return byName.values().stream().filter(h -> h.value().getType() == type).map(h -> (RecipeHolder<T>) h).toList();
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return input.isEmpty() ? Optional.empty() : getAllRecipesFor(type).stream().filter(h -> h.value().matches(input, level)).findFirst();
    }

    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) {
        return Optional.ofNullable(byName.get(id));
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return byName.values();
    }
}
