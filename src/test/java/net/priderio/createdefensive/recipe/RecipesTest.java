/*
 * Round-trips the four custom recipe types through their codecs. Each test recipe file must encode
 * back to the same JSON in both the server's and the client's recipe manager. It must fail to load
 * when a required key is removed. It must also come back unchanged from its stream codec, with no
 * bytes left over.
 */
package net.priderio.createdefensive.recipe;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.*;
import net.priderio.createdefensive.TestHost;
import org.junit.jupiter.api.Test;

class RecipesTest {
    // Each test_<type>.json holds every key its serializer names (it loads back to the same JSON).
    private static final List<String> TYPES = List.of("oxygen_furnace", "steel_blasting", "melting", "casting");
    private final MinecraftServer server = TestHost.server();

    private static ResourceLocation id(String type) {
        return ResourceLocation.fromNamespaceAndPath("createdefensive", "test_" + type);
    }

    private static JsonObject file(String type) {
        String path = "/data/createdefensive/recipe/test_" + type + ".json";
        // The file is read from the classpath; a missing file gives a null stream, which the
        // reader constructor rejects.
        return JsonParser.parseReader(new InputStreamReader(RecipesTest.class.getResourceAsStream(path))).getAsJsonObject();
    }

    /** The recipe written back as a recipe file, its type included. */
    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> JsonObject json(Recipe<?> recipe) {
        // The serializer's map codec is turned into a full codec to encode, and getOrThrow turns
        // an encoding error into an exception.
        JsonObject json = ((RecipeSerializer<T>) recipe.getSerializer()).codec().codec().encodeStart(JsonOps.INSTANCE, (T) recipe)
                .getOrThrow().getAsJsonObject();
        // The type is written from the recipe type registry so that the object can equal the file,
        // which names its type.
        json.addProperty("type", BuiltInRegistries.RECIPE_TYPE.getKey(recipe.getType()).toString());
        return json;
    }

    private Recipe<?> loaded(RecipeManager manager, String type) {
        return manager.byKey(id(type)).orElseThrow().value();
    }

    @Test
    void datapackRecipesLoadAndReachTheClient() {
        TestHost.join(server);
        for (String type : TYPES) {
            assertEquals(file(type), json(loaded(server.getRecipeManager(), type)));
            // The client's manager holds these recipes only once they have been synced to the
            // joined player.
            assertEquals(file(type), json(loaded(Minecraft.getInstance().level.getRecipeManager(), type)));
        }
    }

    // Every key its serializer names is required; one stands for them all.
    @Test
    void aRecipeMissingAKeyIsRejected() {
        JsonObject json = file("oxygen_furnace");
        json.remove("fluidIngredient");
        assertThrows(RuntimeException.class, () -> RecipeManager.fromJson(id("oxygen_furnace"), json, server.registryAccess()));
    }

    @Test
    @SuppressWarnings("unchecked")
    <T extends Recipe<?>> void eachRecipeSurvivesItsStreamCodec() {
        for (String type : TYPES) {
            T recipe = (T) loaded(server.getRecipeManager(), type);
            var codec = ((RecipeSerializer<T>) recipe.getSerializer()).streamCodec();
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
            codec.encode(buf, recipe);
            assertEquals(json(recipe), json(codec.decode(buf)), type);
            // Zero readable bytes means decode consumed exactly what encode wrote.
            assertEquals(0, buf.readableBytes(), type);
        }
    }
}
