// Stand-in for NeoForge (the mod loader, not served): the physical sides.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
