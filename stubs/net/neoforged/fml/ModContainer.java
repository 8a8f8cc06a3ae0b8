// Stand-in for FML's ModContainer: one loaded mod, its info and the configs it registered.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforgespi.language.IModInfo;

import java.util.EnumMap;
import java.util.Map;

/**
 * Concrete here, while NeoForge's ModContainer is abstract and built by the loader for each mod.
 */
public class ModContainer {
    private final String modId;
    private final IModInfo modInfo;
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public ModContainer(String modId, IModInfo modInfo) {
        this.modId = modId;
        this.modInfo = modInfo;
    }

    public String getModId() {
        return modId;
    }

    public IModInfo getModInfo() {
        return modInfo;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec configSpec) {
        configs.put(type, configSpec);
    }

    public Map<ModConfig.Type, ModConfigSpec> getConfigs() {
        return configs;
    }
}
