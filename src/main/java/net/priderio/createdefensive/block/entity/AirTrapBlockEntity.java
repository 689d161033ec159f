/*
 * Gives each air trap its own firing cooldown of 60 game ticks, measured against the stored time
 * of its last shot.
 */
package net.priderio.createdefensive.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class AirTrapBlockEntity extends BlockEntity {

    private long lastFireTime = 0;
    private static final long COOLDOWN_TICKS = 60;

    public AirTrapBlockEntity(BlockPos pos, BlockState state) {
        super((BlockEntityType) DefensiveBlockEntities.AIR_TRAP_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * The check also consumes the cooldown, because a true result stores gameTime as the new fire
     * time, so call it only when actually firing. For example, after a shot at 100, a call at 159
     * returns false and one at 160 returns true. Since lastFireTime starts at 0, the first shot
     * needs gameTime of at least 60.
     */
    public boolean canShoot(Level level) {
        long gameTime = level.m_46467_();
        if (gameTime - lastFireTime >= COOLDOWN_TICKS) {
            lastFireTime = gameTime;
            return true;
        }
        return false;
    }
}
