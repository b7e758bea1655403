// Stand-in for Minecraft (the game, not rebuilt): the keyboard callback, which posts the screen's key event.
package net.minecraft.client;

import net.minecraft.client.input.KeyEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {

    private final Minecraft minecraft;

    KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void keyPress(long window, int action, KeyEvent event) {
        if (action == GLFW.GLFW_PRESS && minecraft.screen != null) {
            NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(minecraft.screen, event));
        }
    }
}
