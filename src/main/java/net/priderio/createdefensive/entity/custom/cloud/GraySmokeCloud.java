/*
 * Sends one gray smoke puff from the server on the first tick, sized by a synced radius, and saves
 * a flag so the puff is not repeated after a reload.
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

/**
 * Invisible, unpickable cloud whose only visible effect is one burst of gray smoke particles
 * sent from the server.
 */
public class GraySmokeCloud extends CloudEntity {
    private static final EntityDataAccessor<Float> DATA_RADIUS =
            SynchedEntityData.defineId(GraySmokeCloud.class, EntityDataSerializers.FLOAT);
    /**
     * Set right after the burst and saved with the entity, so the burst happens once per cloud.
     */
    private boolean particlesBurst = false;

    public GraySmokeCloud(EntityType<?> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_RADIUS, 3.0F);
    }
    /**
     * The radius is floored at 0.1; set it before the first server tick, because that tick reads
     * it for the burst.
     */
    public void setRadius(float radius) { this.entityData.set(DATA_RADIUS, Math.max(0.1F, radius)); }
    public float getRadius() { return this.entityData.get(DATA_RADIUS); }

    @Override
    public void tick() {
        super.tick();

        // Only the server sends particles, so clients skip the rest of the tick.
        if (level().isClientSide) return;

        if (!particlesBurst) {
            spawnInitialParticles();
            particlesBurst = true;
        }
    }

    private void spawnInitialParticles() {
        if (level() instanceof ServerLevel serverLevel) {
            float r = getRadius();
            // Four times the circle area, held to 20..200: radius 3 gives 113, radius 1 gives 12
            // raised to 20, and radius 4 gives 201 cut to 200.
            int count = Math.max(20, Math.min((int)(Math.PI * r * r * 4), 200));
            // The spread scales with r on x and z but is only 0.25 vertically, giving a flat
            // spread of smoke; 0.05 is the particle speed.
            serverLevel.sendParticles(
                    DefensiveParticles.SMOKE_PARTICLES_GRAY.get(),
                    getX(), getY(), getZ(),
                    count,
                    r, 0.25 ,r,
                    0.05
            );
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag nbt) {
        // A missing Radius tag reads as 0, which setRadius lifts to 0.1.
        setRadius(nbt.getFloat("Radius"));
        particlesBurst = nbt.getBoolean("ParticlesBurst");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag nbt) {
        nbt.putFloat("Radius", getRadius());
        nbt.putBoolean("ParticlesBurst", particlesBurst);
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
