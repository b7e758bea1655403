// The host's part: a user at the stand-in client, who points at a slot of the open screen and presses a mouse
// button or a key, and the frames the client draws meanwhile.
package host;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.lwjgl.glfw.GLFW;

public final class User {

    private User() {
    }

    /** Moves the cursor to the middle of a menu slot of the open container screen. */
    private static void pointAt(int menuSlot) {
        Minecraft minecraft = Minecraft.getInstance();
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) minecraft.screen;
        Slot slot = screen.getMenu().slots.get(menuSlot);
        Window window = minecraft.getWindow();
        minecraft.mouseHandler.onMove(window.handle(),
                (screen.getGuiLeft() + slot.x + 8) * window.getScreenWidth() / window.getGuiScaledWidth(),
                (screen.getGuiTop() + slot.y + 8) * window.getScreenHeight() / window.getGuiScaledHeight());
    }

    /**
     * Presses the input over a menu slot, with a frame drawn at once and one after holdMs, releases it and
     * returns the frame drawn then.
     */
    public static GuiGraphics press(int menuSlot, InputConstants.Key input, long holdMs) throws InterruptedException {
        pointAt(menuSlot);
        device(input, GLFW.GLFW_PRESS);
        Minecraft.getInstance().renderFrame();
        Thread.sleep(holdMs);
        Minecraft.getInstance().renderFrame();
        device(input, GLFW.GLFW_RELEASE);
        return Minecraft.getInstance().renderFrame();
    }

    private static void device(InputConstants.Key input, int action) {
        long window = Minecraft.getInstance().getWindow().handle();
        if (input.type() == InputConstants.Type.MOUSE) {
            GLFW.mouseButton(window, input.value(), action);
        } else {
            GLFW.key(window, input.value(), action);
        }
    }
}
