/*
 * Abstract base for the smoke cloud entities; it only passes the type and level on to Entity.
 */
package net.priderio.createdefensive.entity.custom.cloud;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class CloudEntity extends Entity {
    public CloudEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }
}
