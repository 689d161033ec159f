package net.priderio.createdefensive.entity.custom.cloud;

import net.priderio.createdefensive.effect.DefensiveEffects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Invisible cloud that keeps radiation poisoning on every living entity within its radius, until its
 * duration (in ticks) runs out and it removes itself.
 */
public class RadiationCloudEntity extends CloudEntity {
    /**
     * Renewed once a second, so the poisoning never lapses inside and ends within two seconds of leaving.
     * Renewing it every tick would keep its remaining time on 40, a tick the effect hurts on, every tick.
     */
    private static final int EFFECT_TICKS = 40;

    private float radius = 3.0f;
    private int duration = 600;

    public RadiationCloudEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide) {
            return;
        }
        if (tickCount >= duration) {
            discard();
            return;
        }
        if (tickCount % 20 != 1) {
            return;
        }
        for (LivingEntity entity : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(radius))) {
            if (entity.distanceToSqr(this) <= radius * radius) {
                entity.addEffect(new MobEffectInstance(DefensiveEffects.RADIATION_POISONING, EFFECT_TICKS, 0, false, true));
            }
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        radius = tag.getFloat("Radius");
        duration = tag.getInt("Duration");
        // The age is saved too, so a reloaded cloud does not start its duration over.
        tickCount = tag.getInt("Age");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Radius", radius);
        tag.putInt("Duration", duration);
        tag.putInt("Age", tickCount);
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
