// Stand-in for Minecraft (the game, not rebuilt): the mouse's position in the window's screen coordinates, and
// its button callback, which posts the screen's press event at the GUI-scaled position.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.input.MouseButtonEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public class MouseHandler {

    private final Minecraft minecraft;
    private double xpos;
    private double ypos;

    MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public double xpos() {
        return xpos;
    }

    public double ypos() {
        return ypos;
    }

    public void onMove(long window, double x, double y) {
        xpos = x;
        ypos = y;
    }

    public void onPress(long window, int button, int action, int mods) {
        if (action != GLFW.GLFW_PRESS || minecraft.screen == null) {
            return;
        }
        Window w = minecraft.getWindow();
        double x = xpos * w.getGuiScaledWidth() / w.getScreenWidth();
        double y = ypos * w.getGuiScaledHeight() / w.getScreenHeight();
        NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(minecraft.screen, new MouseButtonEvent(x, y, button)));
    }
}
