// Stand-in for Minecraft (the game, not rebuilt): a key press.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {
}
