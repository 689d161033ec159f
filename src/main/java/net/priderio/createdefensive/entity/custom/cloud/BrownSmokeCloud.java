/*
 * An invisible cloud entity that players cannot click, and that releases one burst of brown smoke
 * sized by a synced radius. tick() runs the burst once on the server and marks particlesBurst.
 * Radius and flag are saved and reloaded, so the burst does not repeat after loading.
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

public class BrownSmokeCloud extends CloudEntity {

    /**
     * Synced radius, 3 blocks by default, used for both the spread and the count of the burst.
     */
    private static final EntityDataAccessor<Float> DATA_RADIUS = SynchedEntityData.defineId(BrownSmokeCloud.class, EntityDataSerializers.FLOAT);

    private boolean particlesBurst = false;

    public BrownSmokeCloud(EntityType<?> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_RADIUS, 3.0f);
    }

    public void setRadius(float radius) {
        // The floor of 0.1 keeps the spread positive even for zero, negative or missing saved
        // values.
        this.entityData.set(DATA_RADIUS, Math.max(0.1f, radius));
    }

    public float getRadius() {
        return this.entityData.get(DATA_RADIUS);
    }

    @Override
    public void tick() {
        super.tick();

        // Only the server emits; clients get the resulting packets.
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
            float radius = getRadius();
            // The count is 4πr² clamped to 20..200. Radius 3 gives 113, radius 1 gives 20 and
            // radius 4 gives 200.
            int count = Math.max(20, Math.min(
                    (int) (Math.PI * radius * radius * 4),
                    200
            ));

            // A positive count makes the spread values scale random offsets: the radius
            // horizontally and 0.25 vertically, at speed 0.05.
            serverLevel.sendParticles(
                    DefensiveParticles.SMOKE_PARTICLES_BROWN.get(),
                    this.getX(), this.getY(), this.getZ(),
                    count,
                    radius, 0.25, radius,
                    0.05
            );
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        this.setRadius(tag.getFloat("Radius"));
        // When the flag is missing it reads as false, and the burst runs on the next tick.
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
    public boolean isInvisible() { return true; }

    @Override
    public boolean isPickable() {
        return false;
    }
}
