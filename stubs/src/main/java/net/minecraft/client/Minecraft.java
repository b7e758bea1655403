// Stand-in for Minecraft (the game, not rebuilt): the client, with a window, mouse, keyboard, font and sounds,
// and a single-player world whose integrated server's player shares the client player's inventory and open menu.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** The game directory: the "gameDir" system property, else the working directory. */
    public final File gameDirectory = new File(System.getProperty("gameDir", "."));
    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    private final Window window = new Window(1L, 854, 480, 2);
    private final SoundManager soundManager = new SoundManager();
    public LocalPlayer player;
    public Screen screen;
    private ServerPlayer serverPlayer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /** Opens a single-player world: the client's and the integrated server's player share one inventory. */
    public void startSingleplayer() {
        Level level = new Level();
        Inventory inventory = new Inventory();
        player = new LocalPlayer(level, inventory);
        serverPlayer = new ServerPlayer(level, inventory);
    }

    public ServerPlayer getServerPlayer() {
        return serverPlayer;
    }

    public void setGameMode(GameType gameMode) {
        player.gameMode = gameMode;
        serverPlayer.gameMode = gameMode;
    }

    /** Lays the screen out and posts its init event; a container screen's menu becomes both players' open menu. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        AbstractContainerMenu menu = screen instanceof AbstractContainerScreen<?> containerScreen
                ? containerScreen.getMenu() : player.inventoryMenu;
        player.containerMenu = menu;
        serverPlayer.containerMenu = menu;
        if (screen != null) {
            screen.init(window.getGuiScaledWidth(), window.getGuiScaledHeight());
            NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        }
    }

    /** Draws one frame of the open screen, then posts its render event; returns what the frame drew. */
    public GuiGraphics renderFrame() {
        GuiGraphics guiGraphics = new GuiGraphics();
        if (screen != null) {
            int mouseX = (int) (mouseHandler.xpos() * window.getGuiScaledWidth() / window.getScreenWidth());
            int mouseY = (int) (mouseHandler.ypos() * window.getGuiScaledHeight() / window.getScreenHeight());
            screen.render(guiGraphics, mouseX, mouseY, 0.0F);
            NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, guiGraphics, mouseX, mouseY, 0.0F));
        }
        return guiGraphics;
    }
}
