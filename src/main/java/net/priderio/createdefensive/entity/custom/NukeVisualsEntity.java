/*
 * Plays a timed mushroom-cloud and shockwave effect made only of particles, driven by the entity's
 * tickCount. On each server tick, tick() first calls spawnMushroomParticles and then
 * spawnShockwaveParticles. spawnMushroomParticles works out shared growth values and passes them
 * to the cap and stem emitters, then runs the crater-smoke and ring emitters, which compute their
 * own values. Every emitter builds positions and velocities from tickCount and the entity
 * position, and sends each particle to all players through sendParticle. Clients only receive
 * these packets, and the server discards the entity once LIFETIME is reached.
 */
package net.priderio.createdefensive.entity.custom;

import net.priderio.createdefensive.particle.DefensiveParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class NukeVisualsEntity extends Entity {

    /**
     * Total ticks before the entity is discarded. The shockwave stops after tick 160, but the cap,
     * stem, crater smoke and ring keep emitting at full size until this limit.
     */
    public static final int LIFETIME = 500;

    /**
     * The stem and cap scale linearly over EXPLOSION_DURATION ticks, so before the slowdown factor
     * is applied the stem grows 100 / 200 = 0.5 blocks per tick.
     */
    private static final float STEM_MAX_HEIGHT = 100f;
    private static final int EXPLOSION_DURATION = 200;

    /**
     * The cap's growth velocities are these sizes divided by 200: 60/200 = 0.3 blocks per tick
     * horizontally, 25/200 = 0.125 vertically and 80/200 = 0.4 of rise.
     */
    private static final float CAP_RADIUS_H = 60f;
    private static final float CAP_RADIUS_V = 25f;
    private static final float CAP_RISE_HEIGHT = 80f;
    private static final float CAP_RISE_START = 20f;
    private static final int CAP_PARTICLES_PER_TICK = 20;
    private static final int STEM_PARTICLES_PER_TICK = 5;
    private static final float STEM_W = 14f;

    /**
     * The shockwave front reaches 160 blocks in 160 ticks, which is 1 block per tick, the same
     * radial speed its particles are given.
     */
    private static final int SHOCKWAVE_DURATION = 160;
    private static final float SHOCKWAVE_MAX_RADIUS = 160f;
    private static final int SHOCKWAVE_PARTICLES_PER_TICK = 10;
    private static final int LINGER_PARTICLES_PER_TICK = 2;

    /**
     * The crater smoke ellipsoid reaches 40 by 10 blocks over 100 ticks, so while it grows its
     * particles move outward at 0.4 and 0.1 blocks per tick.
     */
    private static final float CRATER_SMOKE_RADIUS_H = 40f;
    private static final float CRATER_SMOKE_RADIUS_V = 10f;
    private static final float CRATER_SMOKE_Y_OFFSET = -5f;
    private static final int CRATER_SMOKE_PARTICLES_PER_TICK = 5;
    private static final int CRATER_SMOKE_EXPAND_TICKS = 100;

    /**
     * The ring starts at tick 30 and widens by 50 / 80 = 0.625 blocks per tick until tick 110.
     */
    private static final float RING_MAX_RADIUS = 50f;
    private static final float RING_HEIGHT_OFFSET = 15f;
    private static final float RING_EXPAND_TICKS = 80f;
    private static final float RING_START_TICK = 30f;
    private static final float RING_THICKNESS = 6f;
    private static final int RING_PARTICLES_PER_TICK = 5;

    public NukeVisualsEntity(EntityType<?> type, Level level) {
        super(type, level);
        // noCulling, together with shouldRender returning true, keeps the client rendering this
        // entity even when its small box is outside the view or far away.
        this.noPhysics = true;
        this.noCulling = true;
    }

    @Override
    public void tick() {
        super.tick();
        // On the limit tick the method returns before spawning anything. Only the server discards
        // the entity, and that removal reaches clients.
        if (this.tickCount >= LIFETIME) {
            if (!this.level().isClientSide) {
                this.discard();
            }
            return;
        }
        // Particles are generated only on the server, so every player receives the same random
        // pattern.
        if (this.level() instanceof ServerLevel serverLevel) {
            spawnMushroomParticles(serverLevel);
            spawnShockwaveParticles(serverLevel);
        }
    }

    private void spawnShockwaveParticles(ServerLevel level) {
        // Uses > rather than >=, so tick 160 still emits one last ring at the full 160-block
        // radius.
        if (this.tickCount > SHOCKWAVE_DURATION) return;

        // Example: at tick 80 progress is 0.5, so the front sits 80 blocks out.
        float progress = (float) this.tickCount / SHOCKWAVE_DURATION;
        float currentRadius = SHOCKWAVE_MAX_RADIUS * progress;
        final float expansionSpeedPerTick = 1.0f;

        double baseX = this.getX();
        double baseY = this.getY();
        double baseZ = this.getZ();

        // Each front particle sits on the current circle at a random angle, jittered up to 1.5
        // blocks on each axis. It moves outward at the front's speed, with a vertical drift under
        // 0.01 per tick.
        for (int i = 0; i < SHOCKWAVE_PARTICLES_PER_TICK; i++) {
            double angle = this.random.nextDouble() * Math.PI * 2;
            double px = Math.cos(angle) * currentRadius;
            double pz = Math.sin(angle) * currentRadius;

            double nx = Math.cos(angle);
            double nz = Math.sin(angle);
            double vx = nx * expansionSpeedPerTick;
            double vz = nz * expansionSpeedPerTick;
            double vy = (this.random.nextDouble() - 0.5) * 0.02;

            double spawnX = baseX + px + (this.random.nextDouble() - 0.5) * 3.0;
            double spawnZ = baseZ + pz + (this.random.nextDouble() - 0.5) * 3.0;
            double spawnY = baseY + (this.random.nextDouble() - 0.5) * 3.0;

            sendParticle(level, DefensiveParticles.SHOCKWAVE_PARTICLES.get(), spawnX, spawnY, spawnZ, vx, vy, vz);
        }

        // Lingering particles fill the band between half and all of the current radius, with wider
        // jitter and almost no motion, leaving a haze behind the front.
        for (int i = 0; i < LINGER_PARTICLES_PER_TICK; i++) {
            float lingerRadius = currentRadius * (0.5f + this.random.nextFloat() * 0.5f);
            double angle = this.random.nextDouble() * Math.PI * 2;

            double spawnX = baseX + Math.cos(angle) * lingerRadius + (this.random.nextDouble() - 0.5) * 6.0;
            double spawnZ = baseZ + Math.sin(angle) * lingerRadius + (this.random.nextDouble() - 0.5) * 6.0;
            double spawnY = baseY + (this.random.nextDouble() - 0.5) * 4.0;

            double vx = (this.random.nextDouble() - 0.5) * 0.02;
            double vz = (this.random.nextDouble() - 0.5) * 0.02;
            double vy = this.random.nextDouble() * 0.005;

            sendParticle(level, DefensiveParticles.SHOCKWAVE_PARTICLES.get(), spawnX, spawnY, spawnZ, vx, vy, vz);
        }
    }

    /**
     * Crater smoke fills an ellipsoid centered 5 blocks below the entity. It grows linearly over
     * 100 ticks and then holds at full size.
     */
    private void spawnCraterSmokeParticles(ServerLevel level) {
        double baseX = this.getX();
        double baseY = this.getY() + CRATER_SMOKE_Y_OFFSET;
        double baseZ = this.getZ();

        float expandProgress = Math.min((float) this.tickCount / CRATER_SMOKE_EXPAND_TICKS, 1.0f);
        float currentH = CRATER_SMOKE_RADIUS_H * expandProgress;
        float currentV = CRATER_SMOKE_RADIUS_V * expandProgress;
        float expandH = expandProgress < 1.0f ? 0.4f : 0.0f;
        float expandV = expandProgress < 1.0f ? 0.1f : 0.0f;

        // At tick 1 the horizontal radius is only 0.4, so emission starts at tick 2, when it
        // reaches 0.8.
        if (currentH < 0.5f) return;

        for (int i = 0; i < CRATER_SMOKE_PARTICLES_PER_TICK; i++) {
            double lx, ly, lz;
            // Rejection sampling picks a point uniformly inside the unit ball, which is then
            // stretched into the ellipsoid.
            do {
                lx = this.random.nextDouble() * 2 - 1;
                ly = this.random.nextDouble() * 2 - 1;
                lz = this.random.nextDouble() * 2 - 1;
            } while (lx * lx + ly * ly + lz * lz > 1.0);

            lx *= currentH;
            ly *= currentV;
            lz *= currentH;

            double spawnX = baseX + lx;
            double spawnY = baseY + ly;
            double spawnZ = baseZ + lz;

            // Velocity points along the scaled offset. A zero offset gets no motion instead of a
            // division by zero.
            double len = Math.sqrt(lx * lx + ly * ly + lz * lz);
            double nx = len > 0 ? lx / len : 0;
            double ny = len > 0 ? ly / len : 0;
            double nz = len > 0 ? lz / len : 0;

            double vx = nx * expandH;
            double vy = ny * expandV;
            double vz = nz * expandH;

            sendParticle(level, DefensiveParticles.NUKE_SMOKE_PARTICLES.get(), spawnX, spawnY, spawnZ, vx, vy, vz);
        }
    }

    /**
     * Count 0 makes vx, vy, vz the particle's own motion (times speed 1.0), and the force flag lets
     * distant players receive it.
     */
    private void sendParticle(ServerLevel level, ParticleOptions particle, double x, double y, double z, double vx, double vy, double vz) {
        // Every particle is sent once per player, so a single tick can cost up to 47 sends per
        // player: 20 cap, 5 stem, 5 crater, 5 ring and 12 shockwave.
        for (ServerPlayer player : level.players()) {
            level.sendParticles(player, particle, true, x, y, z, 0, vx, vy, vz, 1.0);
        }
    }

    /**
     * stemProgress runs from 0 to 1 over 200 ticks, and velocityScale = 1 - stemProgress. The
     * growth velocities given to new particles therefore fade to zero as the cloud reaches full
     * size; at tick 100 the stem grows at 0.25 blocks per tick.
     */
    private void spawnMushroomParticles(ServerLevel level) {
        float stemProgress = Math.min((float) this.tickCount / EXPLOSION_DURATION, 1.0f);
        // At tick 0 none of the four mushroom parts emits anything.
        if (stemProgress <= 0.0f) return;

        double baseX = this.getX();
        // Stem and cap are measured from 40 blocks below the entity. The crater smoke and ring
        // compute their own heights from the entity.
        double baseY = this.getY() - 40.0;
        double baseZ = this.getZ();

        float velocityScale = 1.0f - stemProgress;
        float stemGrowthPerTick = STEM_MAX_HEIGHT / EXPLOSION_DURATION * velocityScale;

        float currentStemHeight = STEM_MAX_HEIGHT * stemProgress;
        // The cap center climbs from 20 to 100 above that base and ends level with the stem top at
        // 100. At tick 100 it is at 60 while the stem top is at 50.
        float capCenterY = CAP_RISE_START + CAP_RISE_HEIGHT * stemProgress;
        float capRiseSpeedPerTick = 0.4f * velocityScale;
        float currentCapH = CAP_RADIUS_H * stemProgress;
        float currentCapV = CAP_RADIUS_V * stemProgress;
        float capExpandHPerTick = 0.3f * velocityScale;
        float capExpandVPerTick = 0.125f * velocityScale;

        spawnCapParticles(level, baseX, baseY, baseZ, currentCapH, currentCapV, capCenterY, capExpandHPerTick, capExpandVPerTick, capRiseSpeedPerTick);
        spawnStemParticles(level, baseX, baseY, baseZ, currentStemHeight, stemGrowthPerTick, velocityScale);
        spawnCraterSmokeParticles(level);
        spawnStemRingParticles(level);
    }

    private void spawnCapParticles(ServerLevel level, double baseX, double baseY, double baseZ,
                                   float capH, float capV, float capCenterY, float expandH, float expandV, float riseSpeed) {
        // Skips the first ticks, when the cap would be under a block wide (0.6 blocks horizontally
        // at tick 2).
        if (this.tickCount <= 2) return;

        for (int i = 0; i < CAP_PARTICLES_PER_TICK; i++) {
            double rx, ry, rz, len;
            // Draws a nonzero vector and normalizes it into a direction, which is then stretched
            // onto the surface of the cap ellipsoid.
            do {
                rx = this.random.nextDouble() * 2 - 1;
                ry = this.random.nextDouble() * 2 - 1;
                rz = this.random.nextDouble() * 2 - 1;
                len = Math.sqrt(rx * rx + ry * ry + rz * rz);
            } while (len == 0);
            rx /= len; ry /= len; rz /= len;

            double lx = rx * capH;
            double ly = ry * capV;
            double lz = rz * capH;

            double vx = rx * expandH;
            // Only points on the lower half add a downward push, so the cap's underside spreads
            // down while the whole cap rises. At full speed a bottom point gets 0.4 - 0.125 =
            // 0.275 upward.
            double vy = Math.min(ry, 0.0) * expandV + riseSpeed;
            double vz = rz * expandH;

            double spawnX = baseX + lx;
            double spawnY = baseY + capCenterY + ly;
            double spawnZ = baseZ + lz;

            sendParticle(level, DefensiveParticles.NUKE_SMOKE_PARTICLES.get(), spawnX, spawnY, spawnZ, vx, vy, vz);
        }
    }

    /**
     * The ring is a thick circle of smoke 15 blocks above the entity that appears at tick 30.
     */
    private void spawnStemRingParticles(ServerLevel level) {
        if (this.tickCount < RING_START_TICK) return;

        double baseX = this.getX();
        double baseY = this.getY() + RING_HEIGHT_OFFSET;
        double baseZ = this.getZ();

        float ringAge = this.tickCount - RING_START_TICK;
        float expandProgress = Math.min(ringAge / RING_EXPAND_TICKS, 1.0f);
        float currentRadius = RING_MAX_RADIUS * expandProgress;
        float expansionSpeed = expandProgress < 1.0f ? RING_MAX_RADIUS / RING_EXPAND_TICKS : 0.0f;

        // At tick 30 the radius is 0, so the first ring particles come at tick 31, with radius
        // 0.625.
        if (currentRadius < 0.5f) return;

        for (int i = 0; i < RING_PARTICLES_PER_TICK; i++) {
            double angle = this.random.nextDouble() * Math.PI * 2;

            // Radial and vertical offsets of up to 3 blocks give the ring its 6-block-thick
            // cross-section.
            double radialOffset = (this.random.nextDouble() * 2 - 1) * (RING_THICKNESS / 2);
            double verticalOffset = (this.random.nextDouble() * 2 - 1) * (RING_THICKNESS / 2);

            double ringX = Math.cos(angle) * (currentRadius + radialOffset);
            double ringZ = Math.sin(angle) * (currentRadius + radialOffset);
            double ringY = verticalOffset;

            double spawnX = baseX + ringX;
            double spawnY = baseY + ringY;
            double spawnZ = baseZ + ringZ;

            double nx = Math.cos(angle);
            double nz = Math.sin(angle);

            double vx = nx * expansionSpeed;
            double vz = nz * expansionSpeed;
            double vy = (this.random.nextDouble() - 0.5) * 0.01;

            sendParticle(level, DefensiveParticles.NUKE_SMOKE_PARTICLES.get(), spawnX, spawnY, spawnZ, vx, vy, vz);
        }
    }

    /**
     * Stem particles fill a 28-by-28 square column from the base up to the current height, and
     * each is pushed slightly outward from the column's axis.
     */
    private void spawnStemParticles(ServerLevel level, double baseX, double baseY, double baseZ,
                                    float stemHeight, float growthPerTick, float velocityScale) {
        for (int i = 0; i < STEM_PARTICLES_PER_TICK; i++) {
            double rx = (this.random.nextDouble() * 2 - 1) * STEM_W;
            double rz = (this.random.nextDouble() * 2 - 1) * STEM_W;
            // The caller returns at zero progress, so stemHeight is at least 0.5 here and the
            // division below is defined.
            double ry = this.random.nextDouble() * stemHeight;

            double heightFraction = ry / stemHeight;
            // Upward speed grows with height, so the bottom stays put while the top rises at the
            // stem's growth rate.
            double vy = growthPerTick * heightFraction;
            double vx = (rx / STEM_W) * 0.05 * velocityScale;
            double vz = (rz / STEM_W) * 0.05 * velocityScale;

            double spawnX = baseX + rx;
            double spawnY = baseY + ry;
            double spawnZ = baseZ + rz;

            sendParticle(level, DefensiveParticles.NUKE_SMOKE_PARTICLES.get(), spawnX, spawnY, spawnZ, vx, vy, vz);
        }
    }

    @Override
    public boolean shouldRender(double x, double y, double z) {
        return true;
    }

    /**
     * Nothing is synced or saved; the effect depends only on position and tickCount.
     */
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void readAdditionalSaveData(CompoundTag tag) {}
    @Override protected void addAdditionalSaveData(CompoundTag tag) {}
}
