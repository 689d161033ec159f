// Stand-in for Minecraft's client: one player's view of the world in the same process as the server; it
// ticks, renders frames (camera and fog only) and keeps the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import javax.annotation.Nullable;

public class Minecraft {
    @Nullable private static Minecraft instance;
    @Nullable public LocalPlayer player;
    @Nullable public ClientLevel level;
    @Nullable public Screen screen;
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    @Nullable private ClientPacketListener connection;

    public Minecraft() {
        instance = this;
    }

    /** Null when running as a dedicated server. */
    public static Minecraft getInstance() {
        return instance;
    }

    /** Connects this client to a player that just joined; anything from an earlier world is left behind. */
    public void joinWorld(Connection serverConnection, ServerPlayer serverPlayer) {
        connection = new ClientPacketListener(this, serverConnection, serverPlayer.server.registryAccess());
        level = connection.joinWorld(serverPlayer.serverLevel());
        player = new LocalPlayer(level, serverPlayer.getScoreboardName());
        player.setId(serverPlayer.getId());
        player.setPos(serverPlayer.position());
        level.addEntity(player);
        particleEngine.setLevel(level);
        screen = null;
        serverConnection.setListener(connection);
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (level != null) {
            level.tick();
        }
        particleEngine.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** One frame: what a render works out before drawing (this host draws nothing). */
    public void renderFrame(float partialTick) {
        if (player != null) {
            gameRenderer.renderLevel(partialTick);
        }
    }

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    @Nullable
    public ClientPacketListener getConnection() {
        return connection;
    }
}
