/*
 * Holds the sizes, chances and block choices for one meteorite, and CODEC converts it to and from
 * data. The meteorite feature reads radius, inner thickness, the four layer blocks and the two
 * chances when it fills the sphere.
 */
package net.priderio.createdefensive.worldgen.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * radius bounds the whole sphere and innerThickness bounds the middle layer, both measured in
 * blocks from the centre. shellCrackChance and middleReplacementChance are each compared with a
 * random draw made for each block.
 */
public record MeteoriteConfig(
        int radius,
        int innerThickness,
        float shellCrackChance,
        Holder<Block> coreBlock,
        Holder<Block> middleBlock,
        Holder<Block> shellBlock,
        Holder<Block> crackedShellBlock,
        float middleReplacementChance,
        Holder<Block> middleReplacementBlock,
        int minDistance,
        int maxDistance
) implements FeatureConfiguration {
    /**
     * Each component maps to a snake_case key. cracked_shell_block and middle_replacement_block
     * may be left out, and they then decode as null; middle_replacement_chance defaults to 0.0,
     * and every other key is required. The group entries follow the order of the record's
     * constructor parameters, which apply with MeteoriteConfig::new relies on.
     */
    public static final Codec<MeteoriteConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("radius").forGetter(MeteoriteConfig::radius),
            Codec.INT.fieldOf("inner_thickness").forGetter(MeteoriteConfig::innerThickness),
            Codec.FLOAT.fieldOf("shell_crack_chance").forGetter(MeteoriteConfig::shellCrackChance),
            BuiltInRegistries.f_256975_.m_206110_().fieldOf("core_block").forGetter(MeteoriteConfig::coreBlock),
            BuiltInRegistries.f_256975_.m_206110_().fieldOf("middle_block").forGetter(MeteoriteConfig::middleBlock),
            BuiltInRegistries.f_256975_.m_206110_().fieldOf("shell_block").forGetter(MeteoriteConfig::shellBlock),
            BuiltInRegistries.f_256975_.m_206110_().optionalFieldOf("cracked_shell_block", null).forGetter(MeteoriteConfig::crackedShellBlock),
            Codec.FLOAT.optionalFieldOf("middle_replacement_chance", 0.0f).forGetter(MeteoriteConfig::middleReplacementChance),
            BuiltInRegistries.f_256975_.m_206110_().optionalFieldOf("middle_replacement_block", null).forGetter(MeteoriteConfig::middleReplacementBlock),
            Codec.INT.fieldOf("min_distance").forGetter(MeteoriteConfig::minDistance),
            Codec.INT.fieldOf("max_distance").forGetter(MeteoriteConfig::maxDistance)
    ).apply(instance, MeteoriteConfig::new));
}
