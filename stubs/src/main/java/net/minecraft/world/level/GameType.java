// Stand-in for Minecraft (the game, not rebuilt): the game modes the mod tells apart.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE
}
