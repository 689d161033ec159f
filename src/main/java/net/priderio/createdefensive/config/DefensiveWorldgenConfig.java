/*
 * Declares boolean config switches for mob gear, nukes, the superheated blaze spawn and ten ore
 * types, all defaulting to true, and builds them into one spec. Every define call registers its
 * entry on the shared BUILDER while the static initializers run from top to bottom, so SPEC has to
 * be built after the last define or later entries would be left out. The ore switches are also
 * indexed by a short lowercase name in ORE_GENERATION_FLAGS, which isOreEnabled reads so callers
 * can look up an ore by a string instead of naming a field.
 */
package net.priderio.createdefensive.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

public class DefensiveWorldgenConfig {
    /**
     * Shared by every field below; the definitions read it while the class initializes, so it must
     * stay declared above them.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * The string passed to define is the key stored in the config file, and the second argument,
     * true here and on every entry, is the default.
     */
    public static final ModConfigSpec.BooleanValue MOBS_RUSTY_ARMOR = BUILDER
            .comment("Whether undead mobs should spawn with Rusty Armor or not")
            .define("mobsRustyArmor", true);
    public static final ModConfigSpec.BooleanValue MOBS_WEATHERED_NETHERITE_ARMOR = BUILDER
            .comment("Whether piglins, zombified piglins, and piglin brutes should spawn with Weathered Netherite Armor or not")
            .define("mobsWeatheredNetheriteArmor", true);
    public static final ModConfigSpec.BooleanValue SKELETONS_COMPOUND_BOWS = BUILDER
            .comment("Whether Skeletons should spawn with Compound Bows or not")
            .define("skeletonsCompoundBows", true);
    public static final ModConfigSpec.BooleanValue PILLAGERS_COMPOUND_CROSSBOWS = BUILDER
            .comment("Whether Pillagers should spawn with Compound Crossbows or not")
            .define("pillagersCompoundCrossbows", true);
    public static final ModConfigSpec.BooleanValue PIGLINS_COMPOUND_CROSSBOWS = BUILDER
            .comment("Whether Piglins should spawn with Compound Crossbows or not")
            .define("piglinsCompoundCrossbows", true);
    public static final ModConfigSpec.BooleanValue PIGLIN_BRUTES_GREATAXES = BUILDER
            .comment("Whether Piglin Brutes should spawn with Greataxes or not")
            .define("piglinBrutesGreataxes", true);
    public static final ModConfigSpec.BooleanValue NUKES = BUILDER
            .comment("Whether Nukes should detonate or not")
            .define("nukes", true);
    public static final ModConfigSpec.BooleanValue SPAWN_SUPER_BLAZE = BUILDER
            .comment("Whether Superheated Blazes should spawn or not")
            .define("spawnSuperBlaze", true);

    /**
     * Ore switches; each one is also entered in ORE_GENERATION_FLAGS below, so a new ore needs
     * both a field here and a put call in the static block.
     */
    public static final ModConfigSpec.BooleanValue GENERATE_ALUMINUM = BUILDER
            .comment("Whether Aluminum Ore should generate or not")
            .define("generateAluminum", true);
    public static final ModConfigSpec.BooleanValue GENERATE_SILVER = BUILDER
            .comment("Whether Silver Ore should generate or not")
            .define("generateSilver", true);
    public static final ModConfigSpec.BooleanValue GENERATE_PLATINUM = BUILDER
            .comment("Whether Platinum Ore should generate or not")
            .define("generatePlatinum", true);
    public static final ModConfigSpec.BooleanValue GENERATE_SALT = BUILDER
            .comment("Whether Salt Ore should generate or not")
            .define("generateSalt", true);
    public static final ModConfigSpec.BooleanValue GENERATE_SULFUR = BUILDER
            .comment("Whether Sulfur Ore should generate or not")
            .define("generateSulfur", true);
    public static final ModConfigSpec.BooleanValue GENERATE_NITER = BUILDER
            .comment("Whether Niter Ore should generate or not")
            .define("generateNiter", true);
    public static final ModConfigSpec.BooleanValue GENERATE_LEAD = BUILDER
            .comment("Whether Lead Ore should generate or not")
            .define("generateLead", true);
    public static final ModConfigSpec.BooleanValue GENERATE_TIN = BUILDER
            .comment("Whether Tin Ore should generate or not")
            .define("generateTin", true);
    public static final ModConfigSpec.BooleanValue GENERATE_NICKEL = BUILDER
            .comment("Whether Nickel Ore should generate or not")
            .define("generateNickel", true);
    public static final ModConfigSpec.BooleanValue GENERATE_URANIUM = BUILDER
            .comment("Whether Uranium Ore should generate or not")
            .define("generateUranium", true);

    /**
     * Keys are matched exactly by String equality, so "silver" finds its switch while "Silver"
     * finds nothing.
     */
    public static final Map<String, ModConfigSpec.BooleanValue> ORE_GENERATION_FLAGS = new HashMap<>();
    static {
        ORE_GENERATION_FLAGS.put("aluminum", GENERATE_ALUMINUM);
        ORE_GENERATION_FLAGS.put("silver", GENERATE_SILVER);
        ORE_GENERATION_FLAGS.put("platinum", GENERATE_PLATINUM);
        ORE_GENERATION_FLAGS.put("salt", GENERATE_SALT);
        ORE_GENERATION_FLAGS.put("sulfur", GENERATE_SULFUR);
        ORE_GENERATION_FLAGS.put("niter", GENERATE_NITER);
        ORE_GENERATION_FLAGS.put("lead", GENERATE_LEAD);
        ORE_GENERATION_FLAGS.put("tin", GENERATE_TIN);
        ORE_GENERATION_FLAGS.put("nickel", GENERATE_NICKEL);
        ORE_GENERATION_FLAGS.put("uranium", GENERATE_URANIUM);
    }
    /**
     * Returns true only when the key is in the map and its switch currently reads true; an unknown
     * or null key gives false rather than throwing, so "tin" follows GENERATE_TIN while "copper"
     * is always false.
     */
    public static boolean isOreEnabled(String key) {
        ModConfigSpec.BooleanValue val = ORE_GENERATION_FLAGS.get(key);
        return val != null && val.get();
    }



    /**
     * Built after every define above, so the spec holds all eighteen entries: eight mob and event
     * switches plus ten ore switches.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Accepts only a String naming an item id present in the item registry; other types give
     * false, while ResourceLocation.parse throws on a malformed id instead of returning false.
     */
    private static boolean validateItemName(final Object obj) {
        return obj instanceof String itemName && BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(itemName));
    }
}
