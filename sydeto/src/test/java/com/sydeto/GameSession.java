package com.sydeto;

import com.mojang.blaze3d.platform.InputConstants;

import host.Loader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

/**
 * The mod started in the stand-in client as the loader starts it, once per test JVM (Surefire gives each test
 * class its own), with the game directory in a temporary folder.
 */
final class GameSession {

    static final InputConstants.Key MIDDLE = new InputConstants.Key(InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_MIDDLE);
    static final InputConstants.Key KEY_R = new InputConstants.Key(InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R);

    private static Path gameDir;
    private static Loader loader;

    private GameSession() {
    }

    static Path gameDir() throws IOException {
        if (gameDir == null) {
            gameDir = Files.createTempDirectory("sydeto-game");
            System.setProperty("gameDir", gameDir.toString());
        }
        return gameDir;
    }

    static Loader start() throws Exception {
        if (loader == null) {
            gameDir();
            loader = Loader.startClient(SydeTo.class, SydeToClient.class);
        }
        return loader;
    }

    static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    static void fill(Container container, int first, ItemStack... stacks) {
        for (int i = 0; i < stacks.length; i++) {
            container.setItem(first + i, stacks[i]);
        }
    }

    /** A new world, in survival, with a 3-row chest holding the stacks open on screen and no sound played yet. */
    static ContainerScreen openChest(ItemStack... stacks) {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.startSingleplayer();
        SimpleContainer chest = new SimpleContainer(27);
        fill(chest, 0, stacks);
        ContainerScreen screen = new ContainerScreen(new ChestMenu(minecraft.player.getInventory(), chest, 3));
        minecraft.setScreen(screen);
        minecraft.getSoundManager().played.clear();
        return screen;
    }

    /** The menu slots from..to-1, as "count id" or "-". */
    static List<String> contents(AbstractContainerScreen<?> screen, int from, int to) {
        List<String> stacks = new ArrayList<>();
        for (Slot slot : screen.getMenu().slots.subList(from, to)) {
            stacks.add(slot.hasItem() ? slot.getItem().toString() : "-");
        }
        return stacks;
    }

    static List<String> sounds() {
        return Minecraft.getInstance().getSoundManager().played.stream().map(sound -> sound.sound().location().getPath()).toList();
    }

    /** Item draws of the frame that are not a slot's own draw: stacks flying between slots. */
    static long flyingItems(AbstractContainerScreen<?> screen, GuiGraphics frame) {
        return frame.items.stream().filter(draw -> screen.getMenu().slots.stream().noneMatch(slot -> drawnAt(screen, slot, draw))).count();
    }

    /** Slots holding a stack that the frame did not draw. */
    static long hiddenSlots(AbstractContainerScreen<?> screen, GuiGraphics frame) {
        return screen.getMenu().slots.stream().filter(slot -> slot.hasItem() && frame.items.stream().noneMatch(draw -> drawnAt(screen, slot, draw))).count();
    }

    private static boolean drawnAt(AbstractContainerScreen<?> screen, Slot slot, GuiGraphics.ItemDraw draw) {
        return draw.x() == screen.getGuiLeft() + slot.x && draw.y() == screen.getGuiTop() + slot.y && ItemStack.matches(draw.stack(), slot.getItem());
    }
}
