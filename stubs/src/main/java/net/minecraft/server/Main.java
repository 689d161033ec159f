// Stand-in for Minecraft's dedicated server main: loads the mods as NeoForge would, makes a flat world with
// one player and that player's client in this process, then runs commands read from standard input, one a
// line ("/..." as the player, otherwise as the console), ticking the world after each.
package net.minecraft.server;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

public class Main {
    public static void main(String[] args) throws IOException {
        Path datapack = null;
        int ticks = 1;
        String name = "Dev";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--datapack" -> datapack = Path.of(args[i + 1]);
                case "--ticks" -> ticks = Integer.parseInt(args[i + 1]);
                default -> throw new IllegalArgumentException("Unknown option " + args[i] + " (use --datapack <dir>, --ticks <n>)");
            }
        }
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer(datapack, MinecraftServer.flatLayers());
        ServerPlayer player = server.getPlayerList().placeNewPlayer(name);
        // The player runs this server, so it is an operator, as after the op command on a real one.
        server.getPlayerList().op(name);
        String chatPrefix = "[" + name + "'s chat] ";
        Minecraft client = Minecraft.getInstance();
        System.out.println("[server] recipes loaded: " + server.getRecipeManager().getRecipes().size() + "; " + name + " joined at "
                + player.blockPosition() + "; ticking " + ticks + " after each command");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            List<Component> chat = client.getConnection().getSystemMessages();
            int seen = chat.size();
            server.getCommands().performPrefixedCommand(line.startsWith("/") ? player.createCommandSourceStack() : server.createCommandSourceStack(), line);
            for (int t = 0; t < ticks; t++) {
                server.tickServer(() -> true);
                client.tick();
                client.renderFrame(0.0F);
            }
            chat.subList(seen, chat.size()).forEach(message -> System.out.println(chatPrefix + message.getString()));
            System.out.println("[world] game time " + server.overworld().getGameTime() + ", "
                    + server.overworld().getChangedBlocks().size() + " blocks changed from the flat world, entities: "
                    + server.overworld().getAllEntities().stream().map(Entity::getType).map(Object::toString).collect(Collectors.joining(", ")));
        }
    }
}
