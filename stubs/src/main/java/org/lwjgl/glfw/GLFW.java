// Stand-in for LWJGL's GLFW, the input device: the real one polls a window that only the game makes. It keeps
// which buttons and keys are held, and on a press or release calls the game's handler as GLFW's callback would.
package org.lwjgl.glfw;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;

public final class GLFW {

    public static final int GLFW_RELEASE = 0;
    public static final int GLFW_PRESS = 1;
    public static final int GLFW_MOUSE_BUTTON_MIDDLE = 2;
    public static final int GLFW_KEY_R = 82;

    private static final Map<Long, Set<Integer>> MOUSE_BUTTONS_DOWN = new HashMap<>();
    private static final Map<Long, Set<Integer>> KEYS_DOWN = new HashMap<>();

    private GLFW() {
    }

    public static int glfwGetMouseButton(long window, int button) {
        return MOUSE_BUTTONS_DOWN.getOrDefault(window, Set.of()).contains(button) ? GLFW_PRESS : GLFW_RELEASE;
    }

    public static int glfwGetKey(long window, int key) {
        return KEYS_DOWN.getOrDefault(window, Set.of()).contains(key) ? GLFW_PRESS : GLFW_RELEASE;
    }

    /** The device's side: a mouse button goes down (GLFW_PRESS) or up (GLFW_RELEASE). */
    public static void mouseButton(long window, int button, int action) {
        hold(MOUSE_BUTTONS_DOWN, window, button, action);
        Minecraft.getInstance().mouseHandler.onPress(window, button, action, 0);
    }

    /** The device's side: a key goes down (GLFW_PRESS) or up (GLFW_RELEASE). */
    public static void key(long window, int key, int action) {
        hold(KEYS_DOWN, window, key, action);
        Minecraft.getInstance().keyboardHandler.keyPress(window, action, new KeyEvent(key, 0, 0));
    }

    private static void hold(Map<Long, Set<Integer>> down, long window, int code, int action) {
        Set<Integer> held = down.computeIfAbsent(window, ignored -> new HashSet<>());
        if (action == GLFW_PRESS) {
            held.add(code);
        } else {
            held.remove(code);
        }
    }
}
