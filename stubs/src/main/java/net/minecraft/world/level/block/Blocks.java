// Stand-in for Minecraft's Blocks: the vanilla blocks this project names, with their explosion resistances,
// and the block tags they belong to.
package net.minecraft.world.level.block;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().strength(2.0F, 6.0F)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1.0F, 3600000.0F)));
    public static final Block SAND = register("sand", new Block(Properties.of().strength(0.5F)));
    public static final Block GRAVEL = register("gravel", new Block(Properties.of().strength(0.6F)));
    public static final Block GLASS = register("glass", new Block(Properties.of().strength(0.3F)));
    public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().strength(50.0F, 1200.0F)));
    public static final Block END_STONE = register("end_stone", new Block(Properties.of().strength(3.0F, 9.0F)));
    public static final Block ENDER_CHEST = register("ender_chest", new Block(Properties.of().strength(22.5F, 600.0F)));
    public static final Block COBWEB = register("cobweb", new Block(Properties.of().noCollission().strength(4.0F)));
    public static final Block BARRIER = register("barrier", new Block(Properties.of().strength(-1.0F, 3600000.8F)));
    public static final Block MAGMA_BLOCK = register("magma_block", new Block(Properties.of().strength(0.5F)));
    public static final Block TNT = register("tnt", new Block(Properties.of().instabreak()));
    public static final Block FIRE = register("fire", new Block(Properties.of().noCollission().replaceable().instabreak()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().liquid().strength(100.0F)));
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.of().strength(0.2F).noOcclusion()));
    public static final Block POPPY = register("poppy", plant());
    public static final Block WHEAT = register("wheat", plant());
    public static final Block SHORT_GRASS = register("short_grass", plant());
    public static final Block TALL_GRASS = register("tall_grass", plant());
    public static final Block FERN = register("fern", plant());
    public static final Block LARGE_FERN = register("large_fern", plant());
    public static final Block DEAD_BUSH = register("dead_bush", plant());
    public static final Block VINE = register("vine", new Block(Properties.of().noCollission().replaceable().strength(0.2F)));
    public static final Block GLOW_LICHEN = register("glow_lichen", new Block(Properties.of().noCollission().replaceable().strength(0.2F)));
    public static final Block HANGING_ROOTS = register("hanging_roots", plant());
    public static final Block SUGAR_CANE = register("sugar_cane", plant());
    public static final Block BAMBOO = register("bamboo", new Block(Properties.of().strength(1.0F)));
    public static final Block KELP = register("kelp", plant());
    public static final Block KELP_PLANT = register("kelp_plant", plant());
    public static final Block SEAGRASS = register("seagrass", plant());
    public static final Block TALL_SEAGRASS = register("tall_seagrass", plant());
    public static final Block GLASS_PANE = register("glass_pane", new Block(Properties.of().strength(0.3F).noOcclusion()));
    public static final Block RED_STAINED_GLASS_PANE = register("red_stained_glass_pane", new StainedGlassPaneBlock(Properties.of().strength(0.3F).noOcclusion()));

    static {
        // Tags are bound in code to these few blocks; Minecraft fills them from data pack tag
        // files, which list many more blocks.
        MappedRegistry<Block> blocks = (MappedRegistry<Block>) BuiltInRegistries.BLOCK;
        blocks.bindTag(BlockTags.LEAVES, OAK_LEAVES);
        blocks.bindTag(BlockTags.FLOWERS, POPPY);
        blocks.bindTag(BlockTags.CROPS, WHEAT);
        blocks.bindTag(BlockTags.REPLACEABLE_BY_TREES, OAK_LEAVES, SHORT_GRASS, TALL_GRASS, FERN, LARGE_FERN, DEAD_BUSH, VINE,
                GLOW_LICHEN, HANGING_ROOTS, SEAGRASS, TALL_SEAGRASS);
    }

    private Blocks() {}

    private static Block plant() {
        // Every plant here is a plain replaceable Block; in Minecraft plants have their own block
        // classes, and poppy, wheat, sugar cane and kelp are not replaceable.
        return new Block(Properties.of().noCollission().replaceable().instabreak());
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
