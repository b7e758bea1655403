// The example plays the host's part: it starts the stand-in client with the mod through the stand-in loader,
// prints what the mod registered and its config screens, then runs a short session of presses in a chest.
package example;

import com.mojang.blaze3d.platform.InputConstants;
import com.sydeto.SydeTo;
import com.sydeto.SydeToClient;
import com.sydeto.client.mixin.AbstractContainerScreenAccessor;
import com.sydeto.config.SydeToConfig;
import com.sydeto.config.SydeToModMenu;

import host.Loader;
import host.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.lwjgl.glfw.GLFW;

/**
 * Runs once, top to bottom, from main. Every helper reads or drives the single client held in MC,
 * so the steps only work in the order main calls them.
 */
public final class Example {

    private static final Minecraft MC = Minecraft.getInstance();
    /**
     * A MOUSE-type key makes User.press go through GLFW.mouseButton. R below is KEYSYM, so it goes
     * through GLFW.key instead.
     */
    private static final InputConstants.Key MIDDLE = new InputConstants.Key(InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_MIDDLE);
    private static final InputConstants.Key R = new InputConstants.Key(InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R);

    private Example() {
    }

    public static void main(String[] args) throws Exception {
        // This must come first. startClient constructs each @Mod class whose dist includes CLIENT,
        // and throws if no neoforge.mods.toml lists its id. It then posts the payload and
        // key-mapping registration events whose results the loops below print.
        Loader loader = Loader.startClient(SydeTo.class, SydeToClient.class);
        System.out.println("== Start");
        for (PayloadRegistrar.Registration<?> payload : PayloadRegistrar.serverbound()) {
            System.out.println("payload " + payload.type().id() + ", version \"" + payload.version() + "\"");
        }
        // loader.keyMappings is the single RegisterKeyMappingsEvent that startClient posted on
        // every mod bus, so this lists the mappings of all constructed mods in the order they were
        // registered.
        for (KeyMapping key : loader.keyMappings.getKeyMappings()) {
            System.out.println("key mapping " + key.getName() + " (" + I18n.get(key.getName()) + "), default " + key.getDefaultKey()
                    + ", category " + key.getCategory().id());
        }
        // get gives null if the mod was not constructed for the client. orElseThrow fails with
        // NoSuchElementException when the mod put no IConfigScreenFactory extension on its
        // container.
        IConfigScreenFactory factory = loader.containers.get(SydeTo.MOD_ID).getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        System.out.println("config screen factory registered for the mods list: " + factory.getClass().getName());

        System.out.println("\n== Config (config/sydeto.json in " + MC.gameDirectory.getAbsoluteFile().toPath().normalize() + ")");
        SydeToConfig config = SydeToConfig.INSTANCE;
        System.out.println("in effect: maxAnimatedItems=" + config.maxAnimatedItems + ", animationDurationMs=" + config.animationDurationMs
                + ", sortHighlightEnabled=" + config.sortHighlightEnabled + ", sortHighlightDurationMs=" + config.sortHighlightDurationMs);
        // Both factories get a null parent. printConfigScreen casts what they build to
        // ConfigScreen.
        printConfigScreen("from the mods list", factory.createScreen(MC, null));
        printConfigScreen("from Mod Menu", new SydeToModMenu().getModConfigScreenFactory().create(null));

        // MC.player is read on the next line, so the world must be started first.
        MC.startSingleplayer();
        Inventory inventory = MC.player.getInventory();
        // Inventory indices 0 to 8 are the hotbar and 9 onward are the main inventory. This call
        // fills hotbar 0 to 4, with bread at 0 and 3. The next call fills main 9 to 17, leaving
        // gaps at 10 and 15.
        fill(inventory, 0, stack(Items.BREAD, 10), stack(Items.DIRT, 32), stack(Items.DIAMOND_SWORD, 1), stack(Items.BREAD, 20), stack(Items.TORCH, 16));
        fill(inventory, 9, stack(Items.OAK_LOG, 20), ItemStack.EMPTY, stack(Items.IRON_INGOT, 7), stack(Items.COBBLESTONE, 40), stack(Items.OAK_LOG, 50),
                stack(Items.APPLE, 3), ItemStack.EMPTY, stack(Items.IRON_INGOT, 9), stack(Items.SHEARS, 1));
        // 27 slots are the three rows of nine handed to ChestMenu below. fill writes indices 0 to
        // 17, with EMPTY at 2 and 8, and leaves 18 to 26 empty.
        SimpleContainer chest = new SimpleContainer(27);
        fill(chest, 0, stack(Items.COBBLESTONE, 40), stack(Items.RED_WOOL, 5), ItemStack.EMPTY, stack(Items.IRON_PICKAXE, 1), stack(Items.APPLE, 12),
                stack(Items.COBBLESTONE, 40), stack(Items.REDSTONE_TORCH, 4), stack(Items.DIAMOND, 3), ItemStack.EMPTY, stack(Items.WHITE_DYE, 8),
                stack(Items.OAK_SAPLING, 2), stack(Items.ZOMBIE_SPAWN_EGG, 1), stack(Items.IRON_HELMET, 1), stack(Items.STICK, 30),
                stack(Items.TOTEM_OF_UNDYING, 1), stack(Items.CRAFTING_TABLE, 1), stack(Items.SNOWBALL, 16), stack(Items.APPLE, 60));
        // A chest menu lists the container's slots first, then the main inventory, then the
        // hotbar. That gives menu slots 0 to 26, 27 to 53 and 54 to 62, which are the numbers
        // passed to User.press and contents below.
        ContainerScreen screen = new ContainerScreen(new ChestMenu(inventory, chest, 3));
        MC.setScreen(screen);
        // The screen class implements the mod's accessor only if Mixin transformed it as it
        // loaded, so false means the mixin configs were not applied.
        System.out.println("\n== Chest open: the container screen casts to the mod's accessor (mixins applied): "
                + (screen instanceof AbstractContainerScreenAccessor));

        System.out.println("\n== Sort: middle-click over a chest slot, released at once");
        System.out.println("chest before: " + contents(screen, 0, 27));
        // Menu slot 5 holds the chest's 40 cobblestone. With holdMs 0 the returned frame is the
        // one drawn right after the release, and highlights reads that frame.
        GuiGraphics frame = User.press(5, MIDDLE, 0);
        System.out.println("chest after:  " + contents(screen, 0, 27));
        System.out.println("highlights (colour: slots): " + highlights(frame));
        System.out.println("sounds: " + sounds());
        // Waits a third of the configured animation length (100 ms if animationDurationMs is 300),
        // then draws one more frame for printAnimation to compare with the slots.
        Thread.sleep(config.animationDurationMs / 3);
        printAnimation(screen, MC.renderFrame());

        System.out.println("\n== Favorite: the sort key held 400 ms over hotbar slot 0 (10 bread)");
        // Menu slot 54 is hotbar slot 0. The 400 ms sleep falls between the frame drawn on press
        // and the one drawn before release.
        frame = User.press(54, MIDDLE, 400);
        System.out.println("gold favorite marker drawn: " + frame.fills.stream().anyMatch(f -> f.color() == 0xFFFFBF00) + "; sounds: " + sounds());
        System.out.println("hotbar before: " + contents(screen, 54, 63));
        User.press(58, MIDDLE, 0);
        System.out.println("hotbar after a sort:  " + contents(screen, 54, 63) + "  (the favorite stays in slot 0, filled first)");

        System.out.println("\n== The sort key rebound to R, pressed over the main inventory");
        // Index 0 is the first mapping registered during startClient, taken here as the sort key.
        // setKey rebinds it in place, so the next press must use R.
        loader.keyMappings.getKeyMappings().get(0).setKey(R);
        System.out.println("main before: " + contents(screen, 27, 54));
        // Menu slot 30 lies in the main-inventory range 27 to 53 printed before and after.
        User.press(30, R, 0);
        System.out.println("main after:  " + contents(screen, 27, 54));
    }

    private static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    /**
     * Writes to consecutive indices from first. An ItemStack.EMPTY argument overwrites its index
     * with nothing, which is how the gaps are made.
     */
    private static void fill(Container container, int first, ItemStack... stacks) {
        for (int i = 0; i < stacks.length; i++) {
            container.setItem(first + i, stacks[i]);
        }
    }

    /**
     * to is exclusive, as in List.subList, so (0, 27) covers the 27 chest slots. Empty slots print
     * as a dash.
     */
    private static String contents(AbstractContainerScreen<?> screen, int from, int to) {
        List<String> stacks = new ArrayList<>();
        for (Slot slot : screen.getMenu().slots.subList(from, to)) {
            stacks.add(slot.hasItem() ? slot.getItem().toString() : "-");
        }
        return String.join(", ", stacks);
    }

    /** The highlight boxes' 14-pixel inner fills, counted by colour. */
    private static Map<String, Integer> highlights(GuiGraphics frame) {
        Map<String, Integer> byColour = new TreeMap<>();
        // Only fills exactly 14 by 14 pixels count. The mask drops the alpha byte, so 0xFFFFBF00
        // is keyed as #FFBF00, and the TreeMap keeps the keys in string order.
        frame.fills.stream().filter(f -> f.x2() - f.x1() == 14 && f.y2() - f.y1() == 14)
                .forEach(f -> byColour.merge(String.format("#%06X", f.color() & 0xFFFFFF), 1, Integer::sum));
        return byColour;
    }

    /** Compares a frame's item draws with the slots: a slot with an item but no draw is hidden, a draw off the slots flies. */
    private static void printAnimation(AbstractContainerScreen<?> screen, GuiGraphics frame) {
        List<GuiGraphics.ItemDraw> draws = new ArrayList<>(frame.items);
        int hidden = 0;
        for (Slot slot : screen.getMenu().slots) {
            // removeIf drops every draw at the slot's screen position whose stack matches the
            // slot, and reports whether any matched. With guiLeft 100 and slot.x 8, only a draw at
            // x 108 counts.
            boolean drawn = draws.removeIf(d -> d.x() == screen.getGuiLeft() + slot.x && d.y() == screen.getGuiTop() + slot.y
                    && ItemStack.matches(d.stack(), slot.getItem()));
            // An empty slot never counts as hidden. Draws left in the list afterwards matched no
            // slot.
            hidden += slot.hasItem() && !drawn ? 1 : 0;
        }
        System.out.println("a frame later: " + draws.size() + " stacks flying, " + hidden + " slots hidden under them");
    }

    private static String sounds() {
        List<String> played = new ArrayList<>();
        for (SimpleSoundInstance sound : MC.getSoundManager().played) {
            played.add(sound.sound().location().getPath());
        }
        // Clearing after reading makes each call report only the sounds played since the previous
        // call.
        MC.getSoundManager().played.clear();
        return String.join(", ", played);
    }

    private static void printConfigScreen(String from, Object opened) {
        // Throws ClassCastException if the factory built any other kind of screen.
        ConfigScreen screen = (ConfigScreen) opened;
        System.out.println("config screen " + from + ": \"" + I18n.get(screen.titleKey) + "\"");
        for (ConfigScreen.Entry entry : screen.entries) {
            // Prints the translated name and value, then the bounds for a bounded entry (for
            // example [0..100] for min 0 and max 100), then the translated tooltip if there is
            // one.
            System.out.println("  " + I18n.get(entry.nameKey()) + " = " + entry.value()
                    + (entry.min() != null ? " [" + entry.min() + ".." + entry.max() + "]" : "")
                    + (entry.tooltipKey() != null ? "  (" + I18n.get(entry.tooltipKey()) + ")" : ""));
        }
    }
}
