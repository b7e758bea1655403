// Stand-in for Minecraft (the game, not rebuilt): the game window: its size in screen coordinates, in which the
// cursor moves, its framebuffer's size in pixels (larger on a high-density display), and its GUI scale.
package com.mojang.blaze3d.platform;

public final class Window {

    private final long handle;
    private final int screenWidth;
    private final int screenHeight;
    private int width;
    private int height;
    private final int guiScale;

    public Window(long handle, int screenWidth, int screenHeight, int guiScale) {
        this.handle = handle;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.width = screenWidth;
        this.height = screenHeight;
        this.guiScale = guiScale;
    }

    public long handle() {
        return handle;
    }

    /** The display gives the framebuffer this many pixels for each screen coordinate. */
    public void setPixelDensity(int density) {
        width = screenWidth * density;
        height = screenHeight * density;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getGuiScaledWidth() {
        return width / guiScale;
    }

    public int getGuiScaledHeight() {
        return height / guiScale;
    }
}
