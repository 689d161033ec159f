/*
 * Checks the mod's common worldgen config. Its spec must be the one registered for the mod, every
 * value must start true, and each per-ore toggle must switch only its own ore in isOreEnabled. The
 * static block starts a test server before any test reads the config.
 */
package net.priderio.createdefensive.config;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.priderio.createdefensive.TestHost;
import org.junit.jupiter.api.Test;

class DefensiveWorldgenConfigTest {
    private static final List<String> ORES = List.of("Aluminum", "Silver", "Platinum", "Salt", "Sulfur", "Niter", "Lead", "Tin", "Nickel",
            "Uranium");

    static {
        TestHost.server();
    }

    private static List<String> enabledOres() {
        // Names are lowercased before lookup because isOreEnabled is keyed by lowercase names.
        return ORES.stream().filter(ore -> DefensiveWorldgenConfig.isOreEnabled(ore.toLowerCase())).toList();
    }

    @Test
    void commonConfigIsRegisteredWithAllTogglesOn() {
        assertEquals(List.of(DefensiveWorldgenConfig.SPEC),
                ModList.get().getModContainerById("createdefensive").orElseThrow().getConfigs(ModConfig.Type.COMMON));
        DefensiveWorldgenConfig.SPEC.getValues().forEach(value -> assertEquals(true, value.get(), value.getPath()));
        assertEquals(ORES, enabledOres());
        // Values 8 to 17 are the ten toggles named generate plus the ore. Each is turned off alone
        // and restored in finally, so a failed assertion still leaves everything on for later
        // iterations and tests.
        for (ModConfigSpec.ConfigValue<?> value : DefensiveWorldgenConfig.SPEC.getValues().subList(8, 18)) {
            ((ModConfigSpec.BooleanValue) value).set(false);
            try {
                assertEquals(ORES.stream().filter(ore -> !value.getPath().equals("generate" + ore)).toList(), enabledOres(), value.getPath());
            } finally {
                ((ModConfigSpec.BooleanValue) value).set(true);
            }
        }
    }

    @Test
    void namesNotInTheMapAreOff() {
        // A capitalised name misses the lowercase keys and reads as off.
        assertFalse(DefensiveWorldgenConfig.isOreEnabled("Silver"));
    }
}
