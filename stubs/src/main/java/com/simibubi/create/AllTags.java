// Stand-in for Create's AllTags: the Create block tags this project checks.
package com.simibubi.create;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class AllTags {
    public enum AllBlockTags {
        PASSIVE_BOILER_HEATERS;

        public final TagKey<Block> tag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(Create.ID, name().toLowerCase()));

        public boolean matches(BlockState state) {
            return state.is(tag);
        }
    }
}
