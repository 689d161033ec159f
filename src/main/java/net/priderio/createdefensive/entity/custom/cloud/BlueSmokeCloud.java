/*
 * An invisible cloud entity that players cannot click, and that emits a single burst of blue smoke
 * whose size comes from a synced radius. The first server tick runs spawnInitialParticles and then
 * sets particlesBurst. Both the flag and the radius are written to and read from save data, so a
 * reloaded cloud keeps its size and does not burst a second time.
 */
package net.priderio.createdefensive.entity.custom.cloud;

import net.priderio.createdefensive.particle.DefensiveParticles;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class BlueSmokeCloud extends CloudEntity {

    /**
     * Radius synced to clients; it drives both the particle count and the spread of the burst.
     */
    private static final EntityDataAccessor<Float> DATA_RADIUS = SynchedEntityData.defineId(BlueSmokeCloud.class, EntityDataSerializers.FLOAT);

    private boolean particlesBurst = false;

    public BlueSmokeCloud(EntityType<?> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_RADIUS, 3.0f); // default 3 block radius
    }

    public void setRadius(float radius) {
        // The 0.1 floor keeps the spread positive for zero or negative input, including the 0 read
        // when the "Radius" tag is missing.
        this.entityData.set(DATA_RADIUS, Math.max(0.1f, radius));
    }

    public float getRadius() {
        return this.entityData.get(DATA_RADIUS);
    }

    @Override
    public void tick() {
        super.tick();

        // Clients skip the burst and only see the particles the server sends.
        if (this.level().isClientSide) {
            return;
        }

        if (!particlesBurst) {
            spawnInitialParticles();
            particlesBurst = true;
        }
    }

    private void spawnInitialParticles() {
        if (this.level() instanceof ServerLevel serverLevel) {
            // The burst count is 4 × π × r² clamped to 20..200. Radius 3 gives 113, radius 1 rises
            // to 20 and radius 4 stops at 200.
            float radius = getRadius();
            // Spawn particles within the radius
            int count = Math.max(20, Math.min(
                    (int) (Math.PI * radius * radius * 4), // scales with area
                    200 // hard cap
            ));

            // With a positive count, the three spread values scale random per-axis offsets around
            // the center, and 0.05 is the particle speed.
            serverLevel.sendParticles(
                    DefensiveParticles.SMOKE_PARTICLES_BLUE.get(),
                    this.getX(), this.getY(), this.getZ(),
                    count,
                    radius, 0.25, radius, // spread horizontally, thin vertical
                    0.05 // velocity
            );
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        this.setRadius(tag.getFloat("Radius"));
        // A missing flag reads as false, so an older save without it bursts again on its next
        // tick.
        this.particlesBurst = tag.getBoolean("ParticlesBurst");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Radius", this.getRadius());
        tag.putBoolean("ParticlesBurst", this.particlesBurst);
    }

    @Override
    public boolean shouldShowName() {
        return false;
    }
    
    @Override
    public boolean isInvisible() {
        return true; // keep it invis so only particles show
    }

    @Override
    public boolean isPickable() {
        return false; // can't be clicked
    }
}
