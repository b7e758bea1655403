// Stand-in for NeoForge (the mod loader, not served): what a mod's neoforge.mods.toml says of it.
package net.neoforged.neoforgespi.language;

public interface IModInfo {

    String getModId();

    String getDisplayName();
}
