// Stand-in for Minecraft (the game, not rebuilt): a mouse button press at a GUI-scaled position.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
