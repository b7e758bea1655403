// Stand-in for Minecraft (the game, not rebuilt): the font; the stand-in draws no text.
package net.minecraft.client.gui;

public class Font {
}
