// Stand-in for the JEI mod itself: on the client, (re)starts the runtime whenever recipes arrive.
package mezz.jei.library;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RecipesUpdatedEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod("jei")
public class JustEnoughItems {
    public JustEnoughItems(IEventBus modBus, Dist dist) {
        if (dist.isClient()) {
            NeoForge.EVENT_BUS.addListener(RecipesUpdatedEvent.class, event -> JeiRuntime.start());
        }
    }
}
