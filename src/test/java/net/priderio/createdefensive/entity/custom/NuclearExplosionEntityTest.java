/*
 * Exercises the nuclear explosion entity that Nuke.nuke spawns on flat test worlds. The tests
 * cover the blast and radiation applied to nearby entities, the crater carved against an energy
 * budget, the outward shockwave, the packets sent to nearby players, the rim debris left at the
 * end, and saving and reloading mid-run. Results are read from blocks, pig health and effects, the
 * level's changed-block map, the packets recorded per connection and the saved energy tag. Tick
 * counts are exact because the crater carves up to 5000 positions a tick.
 */
package net.priderio.createdefensive.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.priderio.createdefensive.TestHost;
import net.priderio.createdefensive.effect.DefensiveEffects;
import net.priderio.createdefensive.entity.DefensiveEntities;
import net.priderio.createdefensive.entity.custom.cloud.NukeSmokeCloud;
import net.priderio.createdefensive.entity.custom.cloud.RadiationCloudEntity;
import net.priderio.createdefensive.util.Nuke;
import net.priderio.createdefensive.util.NukeFXPacket;
import org.junit.jupiter.api.Test;

class NuclearExplosionEntityTest {
    /**
     * As the only layer, this gives bedrock at y -64 with air above, so the tests see only the
     * blocks and pigs they place.
     */
    private static final List<BlockState> BEDROCK = List.of(Blocks.BEDROCK.defaultBlockState());

    /** Bedrock, then dirt from y -63 to 56: the whole crater around y 0 is dirt. */
    private static MinecraftServer dirtWorld() {
        // The 120 dirt layers reach further below and above y 0 than the crater's 50-block bowl
        // and 30-block dome.
        List<BlockState> layers = new ArrayList<>(BEDROCK);
        layers.addAll(Collections.nCopies(120, Blocks.DIRT.defaultBlockState()));
        return TestHost.server(layers);
    }

    /**
     * Returns the first explosion entity in the level; each test spawns only one.
     */
    private static NuclearExplosionEntity nuke(ServerLevel level, int x, int y, int z) {
        Nuke.nuke(level, new BlockPos(x, y, z));
        return of(level, NuclearExplosionEntity.class).get(0);
    }

    private static <T> List<T> of(ServerLevel level, Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private static Pig pig(ServerLevel level, double x, double y, double z) {
        Pig pig = new Pig(EntityType.PIG, level);
        pig.setPos(x, y, z);
        level.addFreshEntity(pig);
        return pig;
    }

    /**
     * Saves without the entity id so the energy field, or the whole tag, can be compared.
     */
    private static CompoundTag save(NuclearExplosionEntity nuke) {
        return nuke.saveWithoutId(new CompoundTag());
    }

    private static boolean is(ServerLevel level, int x, int y, int z, Block block) {
        return level.getBlockState(new BlockPos(x, y, z)).is(block);
    }

    @Test
    void nukeCommandBlastsTheArea() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server);
        ServerLevel level = server.overworld();
        // The pig 10 blocks east is within reach of both the blast and the strongest radiation
        // step.
        Pig pig = pig(level, 10, 64, 0);

        TestHost.runAsPlayer(player, "/nuke");
        TestHost.tick(server, 1);
        // After one tick the pig has lost 100 / 10 = 10 health and carries radiation amplifier 3
        // for 6000 ticks. One radiation cloud and one smoke cloud exist, the visuals sit at the
        // centre, and the player got one sound and one custom payload packet.
        assertEquals(10f, pig.getHealth(), 1e-4);
        assertEquals(3, pig.getEffect(DefensiveEffects.RADIATION_POISONING).getAmplifier());
        assertEquals(6000, pig.getEffect(DefensiveEffects.RADIATION_POISONING).getDuration());
        assertEquals(List.of(1, 1), List.of(of(level, RadiationCloudEntity.class).size(), of(level, NukeSmokeCloud.class).size()));
        assertEquals(new Vec3(0, 64, 0), of(level, NukeVisualsEntity.class).get(0).position());
        assertEquals(1, player.connection.sentPackets(ClientboundSoundPacket.class).size());
        assertEquals(1, player.connection.sentPackets(ClientboundCustomPayloadPacket.class).size());

        // After the second tick the block under the centre is air or fire.
        TestHost.tick(server, 1);
        assertTrue(level.getBlockState(new BlockPos(0, 63, 0)).isAir() || is(level, 0, 63, 0, Blocks.FIRE));
    }

    @Test
    void blastDamageFallsOffAndRadiationStepsDownWithinTheRadius() {
        MinecraftServer server = TestHost.server(BEDROCK);
        ServerLevel level = server.overworld();
        // The pigs at 10, 20, 30 and 40 blocks lose 100 / distance health: 10, 5, about 3.33 and
        // 2.5. Radiation steps from amplifier 3 down to 0 every 10 blocks.
        double[] hit = {10, 20, 30, 40};
        int[] amplifier = {3, 2, 1, 0};
        List<Pig> pigs = new ArrayList<>();
        for (double d : hit) {
            pigs.add(pig(level, d, 0, 0));
        }
        // Inside the query box, but 63.6 away.
        Pig corner = pig(level, 45, 0, 45);
        Pig center = pig(level, 0, 0, 0);
        nuke(level, 0, 0, 0);

        TestHost.tick(server, 1);
        for (int i = 0; i < hit.length; i++) {
            Pig pig = pigs.get(i);
            assertEquals(20f - (float) (100 / hit[i]), pig.getHealth(), 1e-4, "at " + hit[i]);
            assertEquals(amplifier[i], pig.getEffect(DefensiveEffects.RADIATION_POISONING).getAmplifier(), "at " + hit[i]);
        }
        assertEquals(20f, corner.getHealth());
        assertTrue(corner.getActiveEffects().isEmpty());
        // 100 / 0.1 at the centre.
        assertTrue(center.isDeadOrDying());
    }

    @Test
    void blocksCostEnergyByExplosionResistance() {
        MinecraftServer server = TestHost.server(BEDROCK);
        ServerLevel level = server.overworld();
        // Floating one above the centre, so the fire roll never has solid ground under them.
        Map<BlockPos, Block> blocks = Map.of(
                new BlockPos(1, 1, 0), Blocks.TNT, new BlockPos(2, 1, 0), Blocks.DIRT,
                new BlockPos(3, 1, 0), Blocks.COBWEB, new BlockPos(4, 1, 0), Blocks.STONE,
                new BlockPos(0, 1, 1), Blocks.END_STONE, new BlockPos(0, 1, 2), Blocks.ENDER_CHEST,
                new BlockPos(0, 1, -1), Blocks.WATER, new BlockPos(-1, 1, 0), Blocks.OBSIDIAN,
                new BlockPos(-2, 1, 0), Blocks.BEDROCK, new BlockPos(-3, 1, 0), Blocks.BARRIER);
        // Flag 3 makes setBlock update neighbours and send the change to clients.
        blocks.forEach((pos, block) -> level.setBlock(pos, block.defaultBlockState(), 3));
        NuclearExplosionEntity nuke = nuke(level, 0, 0, 0);

        // Two ticks let the first crater tick pass over these blocks.
        TestHost.tick(server, 2);
        // 1 + 1.5 + 6 + 12 + 40 + 350; water is free.
        assertEquals(1_000_000f - 410.5f, save(nuke).getFloat("energy"));
        blocks.forEach((pos, block) -> {
            // Obsidian, bedrock and barrier stay in place, while every other block, water
            // included, becomes air.
            boolean kept = block == Blocks.OBSIDIAN || block == Blocks.BEDROCK || block == Blocks.BARRIER;
            assertEquals(kept ? block.defaultBlockState() : Blocks.AIR.defaultBlockState(), level.getBlockState(pos), pos.toString());
        });
    }

    @Test
    void craterStopsWhenEnergyRunsOutAndOuterBlocksSurvive() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        NuclearExplosionEntity nuke = nuke(level, 0, 64, 0);

        TestHost.tick(server, 75);
        // Every block gone from the bowl must have been paid for: stone 12, dirt and grass 1.5.
        float paid = 0;
        // A changed position at or below y 63 that now holds neither stone, dirt nor grass counts
        // as destroyed. It is priced 12 in the stone up to y 59 and 1.5 in the soil above.
        for (Map.Entry<BlockPos, BlockState> e : level.getChangedBlocks().entrySet()) {
            int y = e.getKey().getY();
            if (y <= 63 && !e.getValue().is(Blocks.STONE) && !e.getValue().is(Blocks.DIRT) && !e.getValue().is(Blocks.GRASS_BLOCK)) {
                paid += y <= 59 ? 12f : 1.5f;
            }
        }
        // The summed prices must equal the energy spent exactly, so every removed block was
        // charged once and nothing else cost energy.
        assertEquals(1_000_000f - save(nuke).getFloat("energy"), paid);
        assertFalse(is(level, 0, 63, 0, Blocks.GRASS_BLOCK));
        // The deepest bowl block is last in line and out of reach.
        assertTrue(is(level, 0, 14, 0, Blocks.STONE));
    }

    @Test
    void craterIsABowl50DeepUnderADome30High() {
        MinecraftServer server = dirtWorld();
        ServerLevel level = server.overworld();
        nuke(level, 0, 0, 0);

        // At most 5000 positions a tick, all of them dirt so far.
        TestHost.tick(server, 2);
        // After two ticks the first crater tick has changed 5000 positions, and each later tick
        // adds 5000 more.
        assertEquals(5000, level.getChangedBlocks().size());
        TestHost.tick(server, 1);
        assertEquals(10000, level.getChangedBlocks().size());

        TestHost.tick(server, 72);
        // Bowl 50 deep and dome 30 high at the centre; at 25 blocks out (int) (50 * 0.75) = 37 deep
        // and 25 high (0.25 + 25²/30² <= 1); only y 0 at the 50-block rim.
        assertCleared(level, 0, -50, 30);
        assertCleared(level, 25, -37, 25);
        assertCleared(level, 50, 0, 0);
        // One block past the 50-block rim the dirt is untouched.
        assertTrue(is(level, 51, 0, 0, Blocks.DIRT));
    }

    /** Column x, 0 is cleared from y low to high, and dirt stays just below and above. */
    private static void assertCleared(ServerLevel level, int x, int low, int high) {
        assertTrue(is(level, x, low - 1, 0, Blocks.DIRT), x + ", " + (low - 1));
        for (int y = low; y <= high; y++) {
            assertFalse(is(level, x, y, 0, Blocks.DIRT), x + ", " + y);
        }
        assertTrue(is(level, x, high + 1, 0, Blocks.DIRT), x + ", " + (high + 1));
    }

    @Test
    void shockwaveStrikesEachEntityOnceOutwardAndClearsPlants() {
        MinecraftServer server = TestHost.server(BEDROCK);
        ServerLevel level = server.overworld();
        // 60 blocks out: beyond the first tick's 57.5, reached by the wave at its tick 60.
        Pig east = pig(level, 60, 0, 0);
        // The point -36, -48 is also 60 blocks out (36² + 48² = 3600), so both pigs are struck on
        // the same tick from different directions.
        Pig southWest = pig(level, -36, 0, -48);
        // Plants, leaves and panes about 55 blocks out must be swept away. Stone and a cobweb at
        // the same distance must stay.
        List<Block> swept = List.of(Blocks.POPPY, Blocks.SHORT_GRASS, Blocks.WHEAT, Blocks.OAK_LEAVES,
                Blocks.GLASS_PANE, Blocks.RED_STAINED_GLASS_PANE);
        // Floating, so no fire can take their place.
        for (int i = 0; i < swept.size(); i++) {
            level.setBlock(new BlockPos(55, 2, 2 * i), swept.get(i).defaultBlockState(), 3);
        }
        level.setBlock(new BlockPos(55, 2, -2), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(new BlockPos(55, 2, -4), Blocks.COBWEB.defaultBlockState(), 3);
        nuke(level, 0, 0, 0);

        // After 61 ticks the wave has not reached 60 blocks, so the pig is unhurt and unmoved; one
        // more tick strikes both pigs.
        TestHost.tick(server, 61);
        assertEquals(20f, east.getHealth());
        assertEquals(Vec3.ZERO, east.getDeltaMovement());
        TestHost.tick(server, 1);
        for (Pig pig : List.of(east, southWest)) {
            // Each pig loses 10 of its 20 health to shockwave damage and gains bleeding, broken
            // bones, darkness and nausea.
            assertEquals(10f, pig.getHealth());
            assertEquals("shockwave", pig.getLastDamageSource().getMsgId());
            for (var effect : List.of(DefensiveEffects.INTERNAL_BLEEDING, DefensiveEffects.BROKEN_BONES, MobEffects.DARKNESS, MobEffects.CONFUSION)) {
                assertTrue(pig.hasEffect(effect), effect.toString());
            }
            // Along the line from the centre, away from it, and up.
            Vec3 push = pig.getDeltaMovement();
            // A zero cross product with the pig's position keeps the push on the line through the
            // centre. A positive dot product points it outward.
            assertEquals(0, push.x * pig.getZ() - push.z * pig.getX(), 1e-9);
            assertTrue(push.x * pig.getX() + push.z * pig.getZ() > 0 && push.y > 0);
        }
        for (int i = 0; i < swept.size(); i++) {
            assertTrue(level.getBlockState(new BlockPos(55, 2, 2 * i)).isAir(), swept.get(i).toString());
        }
        assertTrue(is(level, 55, 2, -2, Blocks.STONE));
        assertTrue(is(level, 55, 2, -4, Blocks.COBWEB));

        // The pig stays in the 12-block band for 12 more ticks, but is not struck again.
        east.setDeltaMovement(Vec3.ZERO);
        // The effects are copied before removal so the collection is not changed while it is
        // iterated. With velocity also zeroed, a second strike would show as lost health, motion
        // or a new effect.
        List.copyOf(east.getActiveEffects()).forEach(e -> east.removeEffect(e.getEffect()));
        // Fourteen ticks cover the rest of the 12-block band.
        TestHost.tick(server, 14);
        assertEquals(10f, east.getHealth());
        assertEquals(Vec3.ZERO, east.getDeltaMovement());
        assertTrue(east.getActiveEffects().isEmpty());
    }

    @Test
    void soundAndEffectsPacketReachPlayersWithin500Blocks() {
        MinecraftServer server = TestHost.server(BEDROCK);
        ServerLevel level = server.overworld();
        ServerPlayer dev = TestHost.join(server);
        ServerPlayer edge = server.getPlayerList().placeNewPlayer("Edge");
        // One player stands exactly 500 blocks east and another 501 blocks south, one on each side
        // of the packet range.
        edge.setPos(500, -63, 0);
        ServerPlayer far = server.getPlayerList().placeNewPlayer("Far");
        far.setPos(0, -63, 501);
        nuke(level, 0, -63, 0);

        TestHost.tick(server, 3);
        for (ServerPlayer player : List.of(dev, edge)) {
            assertEquals(List.of(new ClientboundCustomPayloadPacket(new NukeFXPacket(0, -63, 0))),
                    player.connection.sentPackets(ClientboundCustomPayloadPacket.class));
        }
        assertEquals(List.of(), far.connection.sentPackets(ClientboundCustomPayloadPacket.class));
        // The joined player hears the explosion sound exactly once.
        List<ClientboundSoundPacket> sounds = dev.connection.sentPackets(ClientboundSoundPacket.class);
        assertEquals(1, sounds.size());
        assertEquals(SoundEvents.GENERIC_EXPLODE.value(), sounds.get(0).sound());
    }

    @Test
    void rimDebrisAndDiscardOnlyOnceCraterAndShockwaveAreDone() {
        MinecraftServer server = TestHost.server(BEDROCK);
        ServerLevel level = server.overworld();
        NuclearExplosionEntity nuke = nuke(level, 0, -63, 0);

        // The crater is done after 72 ticks; the shockwave still runs.
        TestHost.tick(server, 240);
        // After 240 ticks in the bedrock-only world the entity is still present and no block has
        // changed. Within three more ticks it places rim debris and removes itself.
        assertFalse(nuke.isRemoved());
        assertEquals(Map.of(), level.getChangedBlocks());
        TestHost.tick(server, 3);
        assertTrue(nuke.isRemoved());
        assertFalse(level.getChangedBlocks().isEmpty());
        level.getChangedBlocks().forEach((pos, state) -> {
            double d = Math.sqrt(pos.getX() * pos.getX() + pos.getZ() * pos.getZ());
            // Each debris block lies 40 to 55 blocks from the centre horizontally and between y
            // -63 and -61, and is gravel, cobblestone or fire.
            assertTrue(d >= 40 && d <= 55 && pos.getY() >= -63 && pos.getY() <= -61, pos.toString());
            assertTrue(state.is(Blocks.GRAVEL) || state.is(Blocks.COBBLESTONE) || state.is(Blocks.FIRE), state.toString());
        });
    }

    @Test
    void savedExplosionLoadsAndCarriesOn() {
        MinecraftServer server = dirtWorld();
        ServerLevel level = server.overworld();
        NuclearExplosionEntity nuke = nuke(level, 0, 0, 0);
        TestHost.tick(server, 2);
        // Saved after the first crater tick, with 5000 positions already carved.
        CompoundTag tag = save(nuke);
        // The original is discarded so only the reloaded copy carries on.
        nuke.discard();

        NuclearExplosionEntity loaded = new NuclearExplosionEntity(DefensiveEntities.NUCLEAR_EXPLOSION.get(), level);
        loaded.load(tag);
        // Loading and saving again reproduces the tag exactly.
        assertEquals(tag, save(loaded));
        level.addFreshEntity(loaded);
        TestHost.tick(server, 1);
        // Not started over (one radiation cloud), and the next 5000 queued positions are carved.
        assertEquals(1, of(level, RadiationCloudEntity.class).size());
        assertEquals(10000, level.getChangedBlocks().size());
    }
}
