// Stand-in for Minecraft (the game, not rebuilt): the kinds of input a key mapping can be bound to.
package com.mojang.blaze3d.platform;

public final class InputConstants {

    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }

    /** One input: a keyboard key or a mouse button, by its GLFW code. */
    public record Key(Type type, int value) {
    }

    private InputConstants() {
    }
}
