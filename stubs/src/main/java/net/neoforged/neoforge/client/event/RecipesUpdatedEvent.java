// Stand-in for NeoForge's RecipesUpdatedEvent: the client has received the server's recipes.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.bus.api.Event;

public class RecipesUpdatedEvent extends Event {
    public RecipesUpdatedEvent(RecipeManager recipeManager) {
    }
}
