// Stand-in for Minecraft's server: one flat overworld, the data it loads (damage types and recipes from the
// class path and an optional datapack folder), its players and its commands.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import javax.annotation.Nullable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class MinecraftServer implements CommandSource {
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager = new RecipeManager();
    private final List<BlockState> layers;
    private final ServerLevel overworld;
    private final PlayerList playerList;
    private final Commands commands;
    private int tickCount;

    public MinecraftServer(@Nullable Path datapack, List<BlockState> layers) {
        ResourceManager resources = new ResourceManager("data", datapack);
        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        readJson(resources, "damage_type").forEach((id, json) -> damageTypes.register(ResourceKey.create(Registries.DAMAGE_TYPE, id),
                DamageType.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow(e -> new IllegalStateException("Damage type " + id + ": " + e))));
        this.registryAccess = RegistryAccess.of(Map.of(Registries.DAMAGE_TYPE, damageTypes));
        recipeManager.apply(readJson(resources, "recipe"), registryAccess);
        this.layers = layers;
        this.overworld = new ServerLevel(this, layers);
        this.playerList = new PlayerList(this);
        this.commands = new Commands(Commands.CommandSelection.DEDICATED);
    }

    /** A superflat world: bedrock at the bottom, stone, three dirt and grass on top, so the ground is at y 64. */
    public static List<BlockState> flatLayers() {
        // The ground sits 128 blocks above the bottom, unlike Minecraft's default superflat preset
        // of bedrock, two dirt and grass.
        List<BlockState> layers = new ArrayList<>();
        layers.add(Blocks.BEDROCK.defaultBlockState());
        layers.addAll(Collections.nCopies(123, Blocks.STONE.defaultBlockState()));
        layers.addAll(Collections.nCopies(3, Blocks.DIRT.defaultBlockState()));
        layers.add(Blocks.GRASS_BLOCK.defaultBlockState());
        return layers;
    }

    /** JSON files under data/<namespace>/<kind>/, keyed namespace:name without the extension. */
    private static Map<ResourceLocation, JsonElement> readJson(ResourceManager resources, String kind) {
        Map<ResourceLocation, JsonElement> found = new LinkedHashMap<>();
        resources.listResources(kind, id -> id.getPath().endsWith(".json")).forEach((id, resource) -> {
            try (Reader reader = new InputStreamReader(resource.open(), StandardCharsets.UTF_8)) {
                String path = id.getPath();
                found.put(id.withPath(path.substring(kind.length() + 1, path.length() - 5)), JsonParser.parseReader(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return found;
    }

    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        overworld.tick(hasTimeLeft);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /** Height of the flat ground above the bottom of the world. */
    public int getGroundHeight() {
        return layers.size();
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public CommandSourceStack createCommandSourceStack() {
        // The console source stands at x 0, z 0 on the flat ground, while Minecraft places it at
        // the overworld's spawn point.
        return new CommandSourceStack(this, new Vec3(0, overworld.getMinBuildHeight() + getGroundHeight(), 0), overworld, 4, "Server", this, null);
    }

    @Override
    public void sendSystemMessage(Component message) {
        // Printed to standard output, where Minecraft writes it to the server log.
        System.out.println(message.getString());
    }

    @Override
    public boolean acceptsSuccess() {
        return true;
    }

    @Override
    public boolean acceptsFailure() {
        return true;
    }

    @Override
    public boolean shouldInformAdmins() {
        // Fixed true here, while a dedicated server reads it from its broadcast-console-to-ops
        // setting.
        return true;
    }
}
