/*
 * Tests the smoke and radiation cloud entities on a test server. The nuke command's smoke cloud
 * must sync its radius to the client and burst once. Every smoke cloud type must burst with a
 * count scaled from its area and with its own particle, and a reloaded cloud must not burst again.
 * Each cloud type needs a client renderer, and the radiation cloud must poison entities within its
 * radius until its duration ends. Clouds are picked by the suffix of their entity type's registry
 * path, and packets are measured over a given number of ticks.
 */
package net.priderio.createdefensive.entity.custom.cloud;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.priderio.createdefensive.TestHost;
import net.priderio.createdefensive.effect.DefensiveEffects;
import net.priderio.createdefensive.entity.DefensiveEntities;
import net.priderio.createdefensive.particle.DefensiveParticles;
import org.junit.jupiter.api.Test;

class CloudsTest {
    private static List<EntityType<?>> clouds(String suffix) {
        // Types come back in the order the deferred register holds them; the wider suffix "cloud"
        // takes in every type matched by "_smoke_cloud" as well.
        return DefensiveEntities.ENTITY_TYPES.getEntries().stream().filter(h -> h.getId().getPath().endsWith(suffix))
                .<EntityType<?>>map(h -> h.get()).toList();
    }

    /**
     * Every entity made by these helpers sits on the x axis at height 64, at the given x.
     */
    private static <T extends Entity> T add(ServerLevel level, T entity, double x) {
        entity.setPos(x, 64, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    private static Pig pig(ServerLevel level, double x) {
        return add(level, new Pig(EntityType.PIG, level), x);
    }

    private static List<ClientboundLevelParticlesPacket> particlesDuring(ServerPlayer player, int ticks) {
        int before = player.connection.sentPackets(ClientboundLevelParticlesPacket.class).size();
        TestHost.tick(player.server, ticks);
        List<ClientboundLevelParticlesPacket> sent = player.connection.sentPackets(ClientboundLevelParticlesPacket.class);
        return sent.subList(before, sent.size());
    }

    @Test
    void nukeLeavesASyncedSmokeCloudThatBurstsOnce() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server);
        TestHost.runAsPlayer(player, "nuke ~ ~ ~");
        TestHost.tick(server, 1);
        int id = server.overworld().getAllEntities().stream().filter(NukeSmokeCloud.class::isInstance).findFirst().orElseThrow().getId();
        // The radius is read from the client level's copy of the entity, so 50 there shows the
        // value was synced, not only set on the server.
        assertEquals(50f, ((NukeSmokeCloud) Minecraft.getInstance().level.getEntity(id)).getRadius());

        // Packets with count 0 are left out so that only bursts are counted; the burst's xDist
        // carries the cloud's radius as its spread.
        List<ClientboundLevelParticlesPacket> bursts = particlesDuring(player, 5).stream().filter(p -> p.count() > 0).toList();
        assertEquals(1, bursts.size());
        assertSame(DefensiveParticles.NUKE_SMOKE_PARTICLES.get(), bursts.get(0).particle());
        assertEquals(List.of(200, 50f), List.of(bursts.get(0).count(), bursts.get(0).xDist()));
    }

    @Test
    void burstCountIsAreaClampedTo20To200AndRadiusAtLeastATenth() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server);
        // Radius 0 (what a missing saved value reads as) becomes 0.1; 4*pi*9 = 113; 4*pi*16 = 201.
        Map.of(0f, List.of(20, 0.1f), 3f, List.of(113, 3f), 4f, List.of(200, 4f)).forEach((radius, countAndSpread) -> {
            CompoundTag tag = new CompoundTag();
            tag.putFloat("Radius", radius);
            for (EntityType<?> type : clouds("_smoke_cloud")) {
                Entity cloud = type.create(server.overworld());
                // The tag holds only Radius, so each cloud starts from that one saved value.
                cloud.load(tag);
                add(server.overworld(), cloud, 0);
            }
            // Collectors.toMap throws on a repeated key, so two clouds sharing a particle type
            // would fail here before the size check.
            Map<String, List<Object>> sent = particlesDuring(player, 1).stream().collect(Collectors.toMap(
                    p -> BuiltInRegistries.PARTICLE_TYPE.getKey(p.particle().getType()).getPath(), p -> List.of(p.count(), p.xDist())));
            assertEquals(17, sent.size());
            for (EntityType<?> type : clouds("_smoke_cloud")) {
                String colour = BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath().replace("_smoke_cloud", "");
                // The nuke cloud uses nuke_smoke_particles; every other cloud uses
                // smoke_particles_ followed by the colour its type path starts with.
                String particle = colour.equals("nuke") ? "nuke_smoke_particles" : "smoke_particles_" + colour;
                // For radius 0 the floor gives 4*pi*0.01, about 0.13, which the minimum raises to
                // 20 while the spread stays 0.1.
                assertEquals(countAndSpread, sent.get(particle), type.toString());
            }
        });
    }

    @Test
    void burstIsNotRepeatedAfterReload() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.join(server);
        ServerLevel level = server.overworld();
        List<Entity> clouds = clouds("_smoke_cloud").stream().map(type -> add(level, type.create(level), 0)).toList();
        // Each of the 17 clouds bursts in its first tick, one packet apiece.
        assertEquals(17, particlesDuring(player, 1).size());
        for (Entity cloud : clouds) {
            Entity copy = cloud.getType().create(level);
            // The copy takes the original's saved data and the original is discarded first, so
            // zero packets over the next three ticks means the saved data keeps the burst from
            // happening again.
            copy.load(cloud.saveWithoutId(new CompoundTag()));
            cloud.discard();
            level.addFreshEntity(copy);
        }
        assertEquals(0, particlesDuring(player, 3).size());
    }

    @Test
    void everyCloudHasARenderer() {
        TestHost.join(TestHost.server());
        for (EntityType<?> type : clouds("cloud")) {
            Entity cloud = type.create(Minecraft.getInstance().level);
            // The entities come from the client level, so the lookup uses the renderers the client
            // registered.
            assertNotNull(Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(cloud), type.toString());
        }
    }

    @Test
    void nukeLeavesARadiationCloudThatIrradiatesWithinItsRadius() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        TestHost.runAsPlayer(TestHost.join(server), "nuke ~ ~ ~");
        TestHost.tick(server, 1);
        RadiationCloudEntity cloud = (RadiationCloudEntity) level.getAllEntities().stream()
                .filter(RadiationCloudEntity.class::isInstance).findFirst().orElseThrow();

        // Radius 37.5.
        Pig inside = pig(level, 37);
        Pig outside = pig(level, 38);
        TestHost.tick(server, 1);
        assertTrue(inside.hasEffect(DefensiveEffects.RADIATION_POISONING));
        assertFalse(outside.hasEffect(DefensiveEffects.RADIATION_POISONING));
        // Duration 6000 ticks: spawned in tick 1, the cloud first ticks in tick 2 and goes in tick 6001.
        TestHost.tick(server, 5998);
        assertFalse(cloud.isRemoved());
        TestHost.tick(server, 1);
        assertTrue(cloud.isRemoved());
    }

    /**
     * Builds a cloud of radius 5 at x 0 with the given duration; radius and duration are set
     * before the cloud enters the level.
     */
    private static RadiationCloudEntity radiationCloud(ServerLevel level, int duration) {
        RadiationCloudEntity cloud = DefensiveEntities.RADIATION_CLOUD.get().create(level);
        cloud.setRadius(5);
        cloud.setDuration(duration);
        return add(level, cloud, 0);
    }

    @Test
    void radiationCloudPoisonsUntilItsDurationRunsOut() {
        MinecraftServer server = TestHost.server();
        RadiationCloudEntity cloud = radiationCloud(server.overworld(), 10);
        Pig pig = pig(server.overworld(), 4.9);
        // Nine ticks leave the duration of 10 one tick short. The pig at 4.9 is inside radius 5
        // and holds amplifier 0.
        TestHost.tick(server, 9);
        assertFalse(cloud.isRemoved());
        assertEquals(0, pig.getEffect(DefensiveEffects.RADIATION_POISONING).getAmplifier());

        TestHost.tick(server, 1);
        assertTrue(cloud.isRemoved());
    }

    @Test
    void radiationInsideTheCloudHurtsOnceASecond() {
        MinecraftServer server = TestHost.server();
        radiationCloud(server.overworld(), 6000);
        Pig pig = pig(server.overworld(), 1);
        TestHost.tick(server, 60);
        // Amplifier 0 hurts by 1 once a second: at ticks 1, 21 and 41.
        assertEquals(17f, pig.getHealth());
    }
}
