// Stand-in for NeoForge's IModInfo: what the mod's neoforge.mods.toml says of it.
package net.neoforged.neoforgespi.language;

import org.apache.maven.artifact.versioning.ArtifactVersion;

public interface IModInfo {
    ArtifactVersion getVersion();
}
