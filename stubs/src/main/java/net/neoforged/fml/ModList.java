// Stand-in for FML's ModList: the loaded mods and their scanned classes.
package net.neoforged.fml;

import net.neoforged.fml.loading.modscan.ModFileScanData;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ModList {
    private static ModList instance;
    private final Map<String, ModContainer> mods;
    private final List<ModFileScanData> scanData;

    ModList(Map<String, ModContainer> mods, List<ModFileScanData> scanData) {
        this.mods = mods;
        this.scanData = scanData;
        instance = this;
    }

    public static ModList get() {
        return instance;
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(mods.get(modId));
    }

    public List<ModFileScanData> getAllScanData() {
        return scanData;
    }
}
