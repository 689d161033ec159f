/*
 * Declares the mod's four recipe serializers and four recipe types as deferred registry entries,
 * pairing each serializer with a type of the same id. The recipe classes reach their serializer
 * and type through these holders, whose get() only resolves once register has attached both
 * registers to the mod event bus and the registries have been filled. Static fields initialise in
 * the order written, so the two registers must stay above the holders that use them.
 */
package net.priderio.createdefensive.recipe;

import net.priderio.createdefensive.CreateDefensive;
import net.priderio.createdefensive.recipe.serializer.CastingRecipeSerializer;
import net.priderio.createdefensive.recipe.serializer.MeltingRecipeSerializer;
import net.priderio.createdefensive.recipe.serializer.OxygenFurnaceRecipeSerializer;
import net.priderio.createdefensive.recipe.serializer.SteelBlastingRecipeSerializer;
import net.priderio.createdefensive.recipe.type.CastingRecipe;
import net.priderio.createdefensive.recipe.type.MeltingRecipe;
import net.priderio.createdefensive.recipe.type.OxygenFurnaceRecipe;
import net.priderio.createdefensive.recipe.type.SteelBlastingRecipe;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Each recipe type shares its id with its serializer, so "type": "createdefensive:<id>" in a recipe file
 * picks both.
 */
public class DefensiveRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, CreateDefensive.MOD_ID);
    public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, CreateDefensive.MOD_ID);

    public static final DeferredHolder<RecipeSerializer<?>, OxygenFurnaceRecipeSerializer> OXYGEN_FURNACE_SERIALIZER = SERIALIZERS.register("oxygen_furnace", OxygenFurnaceRecipeSerializer::new);
    /**
     * Goes through type() so the RecipeType is built with the id createdefensive:oxygen_furnace;
     * the generic type argument is inferred from this field's declared type.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<OxygenFurnaceRecipe>> OXYGEN_FURNACE_TYPE = type("oxygen_furnace");
    public static final DeferredHolder<RecipeSerializer<?>, SteelBlastingRecipeSerializer> STEEL_BLASTING_SERIALIZER = SERIALIZERS.register("steel_blasting", SteelBlastingRecipeSerializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<SteelBlastingRecipe>> STEEL_BLASTING_TYPE = type("steel_blasting");
    public static final DeferredHolder<RecipeSerializer<?>, MeltingRecipeSerializer> MELTING_SERIALIZER = SERIALIZERS.register("melting", MeltingRecipeSerializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<MeltingRecipe>> MELTING_TYPE = type("melting");
    public static final DeferredHolder<RecipeSerializer<?>, CastingRecipeSerializer> CASTING_SERIALIZER = SERIALIZERS.register("casting", CastingRecipeSerializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<CastingRecipe>> CASTING_TYPE = type("casting");

    /**
     * Wraps RecipeType.simple, which names the type by the id passed in; for name "melting" the
     * type is registered as, and prints as, createdefensive:melting.
     */
    private static <T extends Recipe<?>> DeferredHolder<RecipeType<?>, RecipeType<T>> type(String name) {
        return TYPES.register(name, () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath(CreateDefensive.MOD_ID, name)));
    }

    /**
     * Has to be called with the mod event bus while the mod is being constructed so the registry
     * events reach both registers; until then every holder above is unbound.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }
}
