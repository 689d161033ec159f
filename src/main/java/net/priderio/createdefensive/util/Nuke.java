/*
 * Spawns a fresh entity of the registered nuclear explosion type into a server level at a given
 * block position.
 */
package net.priderio.createdefensive.util;

import net.priderio.createdefensive.entity.DefensiveEntities;
import net.priderio.createdefensive.entity.custom.NuclearExplosionEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class Nuke {

    public static void nuke(ServerLevel level, BlockPos pos){
        NuclearExplosionEntity bomb = new NuclearExplosionEntity(DefensiveEntities.NUCLEAR_EXPLOSION.get(), level);
        // Uses the block's corner coordinates as they are, with no half-block offset to centre it.
        bomb.setPos(pos.getX(),pos.getY(),pos.getZ());
        level.addFreshEntity(bomb);
    }
}
