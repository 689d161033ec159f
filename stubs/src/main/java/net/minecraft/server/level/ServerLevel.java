// Stand-in for Minecraft's ServerLevel: the ticking world; sends block, block entity, entity, sound and
// particle changes to its players.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<BlockPos> blockUpdates = new LinkedHashSet<>();

    public ServerLevel(MinecraftServer server, List<BlockState> layers) {
        super(false, server.registryAccess(), layers);
        this.server = server;
    }

    @Override
    public List<ServerPlayer> players() {
        return players;
    }

    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
        addFreshEntity(player);
    }

    @Override
    public RecipeManager getRecipeManager() {
        return server.getRecipeManager();
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        blockUpdates.add(pos);
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        // hasTimeLeft is ignored here, while Minecraft's level passes it on to its chunk ticking.
        tickWorld();
        broadcastChanges();
    }

    /** A sound reaches the players within its range, except the one who made it. */
    @Override
    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        double x = pos.getX() + 0.5, y = pos.getY() + 0.5, z = pos.getZ() + 0.5;
        double range = sound.getRange(volume);
        for (ServerPlayer player : players) {
            if (player != except && player.distanceToSqr(x, y, z) < range * range) {
                player.connection.send(new ClientboundSoundPacket(sound, source, x, y, z, volume, pitch));
            }
        }
    }

    /** Sent to each player within 32 blocks; returns how many got it. */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        ClientboundLevelParticlesPacket packet = new ClientboundLevelParticlesPacket(type, false, x, y, z, (float) xDist, (float) yDist, (float) zDist, (float) speed, count);
        int reached = 0;
        for (ServerPlayer player : players) {
            if (sendParticles(player, false, x, y, z, packet)) {
                reached++;
            }
        }
        return reached;
    }

    /** Sent to one player, within 32 blocks, or 512 when longDistance is set. */
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T type, boolean longDistance, double x, double y, double z,
                                                             int count, double xDist, double yDist, double zDist, double speed) {
        return sendParticles(player, longDistance, x, y, z,
                new ClientboundLevelParticlesPacket(type, longDistance, x, y, z, (float) xDist, (float) yDist, (float) zDist, (float) speed, count));
    }

    private boolean sendParticles(ServerPlayer player, boolean longDistance, double x, double y, double z, Packet<?> packet) {
        double range = longDistance ? 512 : 32;
        if (player.level() == this && player.distanceToSqr(x, y, z) < range * range) {
            player.connection.send(packet);
            return true;
        }
        return false;
    }

    /** End of tick: block and block entity updates, then entities appearing, changing, moving or leaving. */
    private void broadcastChanges() {
        // Every entity is announced to every player and sent a teleport packet each tick, however
        // far away, while Minecraft tracks each entity only within its type's tracking range and
        // sends its movement at that type's update interval.
        List<Packet<?>> packets = new ArrayList<>();
        for (BlockPos pos : blockUpdates) {
            packets.add(new ClientboundBlockUpdatePacket(pos, getBlockState(pos)));
            BlockEntity blockEntity = getBlockEntity(pos);
            Packet<?> update = blockEntity == null ? null : blockEntity.getUpdatePacket();
            if (update != null) {
                packets.add(update);
            }
        }
        blockUpdates.clear();
        Map<Integer, List<SynchedEntityData.DataValue<?>>> dirty = new HashMap<>();
        entities.values().forEach(e -> dirty.put(e.getId(), e.getEntityData().packDirty()));
        for (ServerPlayer player : players) {
            packets.forEach(player.connection::send);
            Set<Integer> tracked = player.connection.trackedEntities;
            for (Entity entity : entities.values()) {
                if (tracked.add(entity.getId())) {
                    player.connection.send(new ClientboundAddEntityPacket(entity.getId(), entity.getType(), entity.getX(), entity.getY(), entity.getZ(), entity.getDeltaMovement()));
                    List<SynchedEntityData.DataValue<?>> values = entity.getEntityData().getNonDefaultValues();
                    if (!values.isEmpty()) {
                        player.connection.send(new ClientboundSetEntityDataPacket(entity.getId(), values));
                    }
                } else {
                    if (!dirty.get(entity.getId()).isEmpty()) {
                        player.connection.send(new ClientboundSetEntityDataPacket(entity.getId(), dirty.get(entity.getId())));
                    }
                    player.connection.send(new ClientboundTeleportEntityPacket(entity.getId(), entity.getX(), entity.getY(), entity.getZ(), entity.getDeltaMovement()));
                }
            }
            int[] gone = tracked.stream().filter(id -> !entities.containsKey(id)).mapToInt(Integer::intValue).toArray();
            if (gone.length > 0) {
                tracked.removeIf(id -> !entities.containsKey(id));
                player.connection.send(new ClientboundRemoveEntitiesPacket(gone));
            }
        }
    }

    /** The blocks that differ from the flat layout, as a joining client is sent them. */
    public Map<BlockPos, BlockState> getChangedBlocks() {
        return changedBlocks();
    }
}
