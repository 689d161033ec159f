/*
 * An invisible cloud entity that players cannot click, and that emits one burst of black smoke
 * sized by a synced radius. On the first server tick, tick() calls spawnInitialParticles and sets
 * particlesBurst. That flag is saved with the radius, so a reloaded cloud does not burst again.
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

public class BlackSmokeCloud extends CloudEntity {

    /**
     * Synced radius, defaulting to 3 blocks, that sets both the spread and the particle count of
     * the burst.
     */
    private static final EntityDataAccessor<Float> DATA_RADIUS = SynchedEntityData.defineId(BlackSmokeCloud.class, EntityDataSerializers.FLOAT);

    private boolean particlesBurst = false;

    public BlackSmokeCloud(EntityType<?> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_RADIUS, 3.0f);
    }

    public void setRadius(float radius) {
        // Clamps to 0.1, so a zero or negative radius, including the 0 read from a missing tag,
        // still gives a positive spread.
        this.entityData.set(DATA_RADIUS, Math.max(0.1f, radius));
    }

    public float getRadius() {
        return this.entityData.get(DATA_RADIUS);
    }

    @Override
    public void tick() {
        super.tick();

        // The burst happens only on the server; clients just receive the packets.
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
            // The count is four times the disk area, bounded to 20..200. Radius 3 gives 113,
            // radius 1 gives 20 and radius 4 gives 200.
            int count = Math.max(20, Math.min(
                    (int) (Math.PI * radius * radius * 4),
                    200
            ));

            // With a positive count, each particle is offset randomly, scaled by the radius
            // horizontally and 0.25 vertically, with speed 0.05.
            serverLevel.sendParticles(
                    DefensiveParticles.SMOKE_PARTICLES_BLACK.get(),
                    this.getX(), this.getY(), this.getZ(),
                    count,
                    radius, 0.25, radius,
                    0.05
            );
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // A missing flag reads as false, so such a cloud bursts on its next tick.
        this.setRadius(tag.getFloat("Radius"));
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
        return true;
    }

    @Override
    public boolean isPickable() {
        return false;
    }
}
