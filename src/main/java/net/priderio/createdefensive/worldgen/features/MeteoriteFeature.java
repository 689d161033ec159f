/*
 * Builds a layered ball of blocks around the placement origin from a MeteoriteConfig. Each cell in
 * the cube of side 2*radius+1 is classed by its distance from the centre as core, middle or shell,
 * with random swaps to the cracked or replacement block.
 */
package net.priderio.createdefensive.worldgen.features;

import com.mojang.serialization.Codec;

import net.priderio.createdefensive.worldgen.config.MeteoriteConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class MeteoriteFeature extends Feature<MeteoriteConfig> {

    public MeteoriteFeature(Codec<MeteoriteConfig> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<MeteoriteConfig> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos pos = context.m_159777_();
        RandomSource random = context.m_225041_();
        MeteoriteConfig config = context.m_159778_();

        int radius = config.radius();
        int inner = config.innerThickness();
        Block coreBlock = config.coreBlock().m_203334_();
        Block middleBlock = config.middleBlock().m_203334_();
        Block shellBlock = config.shellBlock().m_203334_();
        // With no cracked shell block configured, the crack roll still runs but places the plain
        // shell either way.
        Block crackedShell = config.crackedShellBlock() != null ? config.crackedShellBlock().m_203334_() : shellBlock;

        // Sphere layers by distance from the centre: core, middle up to the inner thickness, then the shell
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    double dist = Math.sqrt(x * x + y * y + z * z);
                    BlockPos targetPos = pos.m_7918_(x, y, z);

                    // Offsets are integers, so only the centre is within 0.5 and the core is
                    // exactly one block. With inner 1, offsets at distance 1 and about 1.414
                    // become middle, and those at about 1.732 fall to the shell.
                    if (dist <= 0.5) {
                        world.m_7731_(targetPos, coreBlock.m_49966_(), 2);
                    } else if (dist <= inner + 0.5) {
                        // The random draw is skipped when no replacement block is set, so that
                        // setting changes how many draws are made and shifts later rolls. If inner
                        // is at least radius, every cell within radius lands here and no shell is
                        // built.
                        if (config.middleReplacementBlock() != null && random.m_188501_() < config.middleReplacementChance()) {
                            world.m_7731_(targetPos, config.middleReplacementBlock().m_203334_().m_49966_(), 2);
                        } else {
                            world.m_7731_(targetPos, middleBlock.m_49966_(), 2);
                        }
                    } else if (dist <= radius) {
                        // Cells beyond radius, such as the cube corners, match no branch and are
                        // left as they were.
                        if (random.m_188501_() < config.shellCrackChance()) {
                            world.m_7731_(targetPos, crackedShell.m_49966_(), 2);
                        } else {
                            world.m_7731_(targetPos, shellBlock.m_49966_(), 2);
                        }
                    }
                }
            }
        }
        // Reports success whatever was placed or already present.
        return true;
    }
}
