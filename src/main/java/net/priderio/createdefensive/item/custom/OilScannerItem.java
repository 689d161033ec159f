/*
 * Implements a handheld oil finder. When the level's f_46443_ flag is false, m_7203_ scans a
 * square of block columns around the player for the DIRTY_RAW_CRUDE_OIL block and keeps the match
 * with the smallest horizontal distance. It then damages the held stack and reports a direction or
 * step count in chat, each with its own particle burst. spawnParticles only draws that burst, and
 * it depends on m_7203_ having passed the f_46443_ check first.
 */
package net.priderio.createdefensive.item.custom;

import net.priderio.createdefensive.block.DefensiveBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class OilScannerItem extends Item {
    public OilScannerItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Returns before any scan, damage or message when f_46443_ is set, so all the work below,
        // and the ServerLevel cast in spawnParticles, happens only on the other branch.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        }

        player.m_36335_().m_41524_(this, 40);

        BlockPos playerPos = player.m_20183_();
        // dx and dz each run from -250 to 250, giving 501 by 501 columns. The corners of that
        // square reach about 353.6 blocks, and the check after the scan trims the area back to a
        // circle of radius 250.
        int scanRadius = 250;
        int maxDepth = playerPos.m_123342_(); // Scan down to y = 0

        BlockPos nearestOil = null;
        double closestDistanceSq = Double.MAX_VALUE;

        // Scan downward in columns until oil is found
        for (int dx = -scanRadius; dx <= scanRadius; dx++) {
            for (int dz = -scanRadius; dz <= scanRadius; dz++) {
                // dy runs from 0 to maxDepth inclusive, so each column is read from the player's
                // own block downward: a player at y 64 gets 65 blocks per column. A negative y
                // makes maxDepth negative, and then no block is read at all.
                for (int dy = 0; dy <= maxDepth; dy++) {
                    BlockPos checkPos = playerPos.m_7918_(dx, -dy, dz);
                    BlockState state = level.m_8055_(checkPos);

                    if (state.m_60713_(DefensiveBlocks.DIRTY_RAW_CRUDE_OIL.get())) {
                        // The distance is squared and stays an int until it is stored, at most
                        // 125000 at a corner. Because the test is a strict <, a tie keeps the
                        // column met first, which is the lowest dx and then the lowest dz.
                        double distSq = dx * dx + dz * dz; // Ignore Y in direction calc
                        if (distSq < closestDistanceSq) {
                            closestDistanceSq = distSq;
                            nearestOil = checkPos;
                        }
                        // Only the topmost oil block in a column is counted, since deeper blocks
                        // in the same column would give the same distSq.
                        break; // Stop scanning this column if oil found
                    }

                }
            }
        }

        // Damage item regardless of result
        ItemStack stack = player.m_21120_(hand);
        if (!player.m_7500_()) {
            stack.m_41622_(1, player, (p) -> p.m_21190_(hand));
        }

        // Trims the square to a circle. Oil at dx 200, dz 200 is sqrt(80000), about 282.8 away,
        // which is above 250, so the player is told there is no oil nearby.
        if (nearestOil != null && !(Math.sqrt(closestDistanceSq) > scanRadius)) {
            // Calculate horizontal direction (ignore Y)
            BlockPos oilXZ = new BlockPos(nearestOil.m_123341_(), playerPos.m_123342_(), nearestOil.m_123343_());
            int dx = oilXZ.m_123341_() - playerPos.m_123341_();
            int dz = oilXZ.m_123343_() - playerPos.m_123343_();
            double horizontalDist = Math.sqrt(dx * dx + dz * dz);

            // Negative dz maps to North and negative dx maps to West. A zero offset leaves that
            // half of the direction empty.
            String ns = (dz < 0) ? "North" : (dz > 0) ? "South" : "";
            String ew = (dx < 0) ? "West" : (dx > 0) ? "East" : "";

            // Beyond 100 blocks only the direction is given. For example, dx 120 and dz -30 give
            // about 123.7, and the message reads Oil to the North and East.
            if (horizontalDist > 100) {
                spawnParticles(level, playerPos, ParticleTypes.f_123744_, 10, 0.1);
                String dirText = "Oil to the ";
                if (!ns.isEmpty()) dirText += ns;
                if (!ew.isEmpty()) dirText += (ns.isEmpty() ? "" : " and ") + ew;
                player.m_213846_(Component.m_237113_("§6" + dirText));
            } else if (horizontalDist > 0) {
                spawnParticles(level, playerPos, ParticleTypes.f_123810_, 15, 0.15);
                // Within 100 blocks the exact offsets are shown. For example, dx -5 and dz 12 are
                // 13 away and read as 12 steps to the South, then 5 steps to the West; the comma
                // appears only when both offsets are non-zero.
                int stepsNorthSouth = Math.abs(dz);
                int stepsEastWest = Math.abs(dx);
                StringBuilder message = new StringBuilder("§eOil ");
                if (stepsNorthSouth > 0) {
                    message.append(" ").append(stepsNorthSouth).append(" steps to the ").append(ns);
                    if (stepsEastWest > 0) message.append(", ");
                }
                if (stepsEastWest > 0) {
                    message.append(stepsEastWest).append(" steps to the ").append(ew);
                }
                player.m_213846_(Component.m_237113_(message.toString()));
            } else {
                // A horizontal distance of zero means the oil lies straight below the player.
                spawnParticles(level, playerPos, ParticleTypes.f_123748_, 20, 0.25);
                player.m_213846_(Component.m_237113_("§aOil Found"));
            }
        } else {
            spawnParticles(level, playerPos, ParticleTypes.f_123762_, 12, 0.2);
            player.m_213846_(Component.m_237113_("§cNo Oil Nearby"));
        }

        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }

    /**
     * Emits count single particles one at a time, each at its own random offset around pos.
     */
    private void spawnParticles(Level level, BlockPos pos, ParticleOptions type, int count, double spread) {
        for (int i = 0; i < count; i++) {
            // Each particle is centred on the block and placed one block up, then shifted by a
            // random value from f_46441_ times spread. The vertical shift uses only half the
            // spread.
            double x = pos.m_123341_() + 0.5 + level.f_46441_.m_188583_() * spread;
            double y = pos.m_123342_() + 1.0 + level.f_46441_.m_188583_() * spread * 0.5;
            double z = pos.m_123343_() + 0.5 + level.f_46441_.m_188583_() * spread;
            ((ServerLevel) level).m_8767_(type, x, y, z, 1, 0, 0, 0, 0);
        }
    }
}
