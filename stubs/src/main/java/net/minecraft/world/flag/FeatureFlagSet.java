// Stand-in for Minecraft (the game, not rebuilt): the features a level enables; the creative tabs are rebuilt when it changes.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
