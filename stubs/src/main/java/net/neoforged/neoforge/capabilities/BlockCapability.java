// Stand-in for NeoForge's BlockCapability: a capability looked up on a block, through the providers
// registered for that block.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class BlockCapability<T, C> {
    final Map<Block, List<IBlockCapabilityProvider<T, C>>> providers = new IdentityHashMap<>();

    /**
     * The name and type class are dropped, and each createSided call makes a new capability;
     * NeoForge keeps both and gives back the same capability for a repeated name.
     */
    private BlockCapability(ResourceLocation name, Class<T> typeClass) {
    }

    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return new BlockCapability<>(name, typeClass);
    }

    void register(Block block, IBlockCapabilityProvider<T, C> provider) {
        providers.computeIfAbsent(block, b -> new ArrayList<>()).add(provider);
    }

    @Nullable
    public T getCapability(Level level, BlockPos pos, @Nullable BlockState state, @Nullable BlockEntity blockEntity, C context) {
        BlockState at = state != null ? state : level.getBlockState(pos);
        for (IBlockCapabilityProvider<T, C> provider : providers.getOrDefault(at.getBlock(), List.of())) {
            BlockEntity be = blockEntity != null ? blockEntity : at.hasBlockEntity() ? level.getBlockEntity(pos) : null;
            T found = provider.getCapability(level, pos, at, be, context);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
