// Stand-in for Minecraft (the game, not rebuilt): the registries a level sees; the creative tabs are rebuilt when it changes.
package net.minecraft.core;

public final class RegistryAccess {
}
