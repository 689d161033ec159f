// Stand-in for Minecraft's StainedGlassPaneBlock.
package net.minecraft.world.level.block;

public class StainedGlassPaneBlock extends Block {
    /**
     * Minecraft's constructor also takes a DyeColor.
     */
    public StainedGlassPaneBlock(Properties properties) {
        super(properties);
    }
}
