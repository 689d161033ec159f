// Stand-in for FML's ModContainer: a loaded mod, its event bus and its configs.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ModContainer {
    private final IEventBus eventBus;
    private final Map<ModConfig.Type, List<IConfigSpec>> configs = new EnumMap<>(ModConfig.Type.class);

    public ModContainer(String modId, IEventBus eventBus) {
        this.eventBus = eventBus;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    /** Registers and loads the config at once. */
    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
        configs.computeIfAbsent(type, t -> new ArrayList<>()).add(configSpec);
        configSpec.acceptConfig();
    }

    public List<IConfigSpec> getConfigs(ModConfig.Type type) {
        return configs.getOrDefault(type, List.of());
    }
}
