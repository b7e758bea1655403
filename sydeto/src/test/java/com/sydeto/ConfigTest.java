/*
 * Checks that values written to config/sydeto.json before the session starts change how a sort
 * behaves. It also checks that the config screen from the NeoForge extension and the one from
 * SydeToModMenu list the same four options in the same order. With maxAnimatedItems 0 and
 * sortHighlightEnabled false, a sort still moves the stack but draws no highlight fills and no
 * flying stacks.
 */
package com.sydeto;

import static com.sydeto.GameSession.MIDDLE;
import static com.sydeto.GameSession.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sydeto.config.SydeToModMenu;

import host.Loader;
import host.User;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void theConfigFileReachesTheSortAndBothScreensListItsEntries() throws Exception {
        Path file = GameSession.gameDir().resolve("config/sydeto.json");
        Files.createDirectories(file.getParent());
        // The file must exist before GameSession.start(), which runs once per JVM, so a later
        // write would not reach the session; it sets only two of the four options.
        Files.writeString(file, "{\"maxAnimatedItems\": 0, \"sortHighlightEnabled\": false}");
        Loader loader = GameSession.start();

        ContainerScreen chest = GameSession.openChest(ItemStack.EMPTY, stack(Items.STONE, 1));
        GuiGraphics frame = User.press(1, MIDDLE, 0);
        // The single stone moves from slot 1 to slot 0, so the sort itself ran even though nothing
        // of it is drawn.
        assertEquals(List.of("1 stone", "-"), GameSession.contents(chest, 0, 2));
        assertEquals(List.of(), frame.fills);
        assertEquals(0, GameSession.flyingItems(chest, Minecraft.getInstance().renderFrame()));

        // An empty anonymous screen serves as the parent, so assertSame can check that each config
        // screen keeps that exact instance.
        Screen parent = new Screen() {
        };
        IConfigScreenFactory modsList = loader.containers.get("sydeto").getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        for (Screen opened : List.of(modsList.createScreen(Minecraft.getInstance(), parent), new SydeToModMenu().getModConfigScreenFactory().create(parent))) {
            ConfigScreen screen = (ConfigScreen) opened;
            assertSame(parent, screen.parent);
            // Each entry holds the translation key, current value, lower and upper bound, and
            // tooltip key. The two values from the file (0 and false) appear next to the values
            // 300 and 1800 of the options the file leaves out. The boolean option has no bounds.
            assertEquals(List.of(
                    new ConfigScreen.Entry("text.autoconfig.sydeto.option.maxAnimatedItems", 0, 0L, 1000L, "text.autoconfig.sydeto.option.maxAnimatedItems.@Tooltip"),
                    new ConfigScreen.Entry("text.autoconfig.sydeto.option.animationDurationMs", 300, 50L, 1000L, "text.autoconfig.sydeto.option.animationDurationMs.@Tooltip"),
                    new ConfigScreen.Entry("text.autoconfig.sydeto.option.sortHighlightEnabled", false, null, null, "text.autoconfig.sydeto.option.sortHighlightEnabled.@Tooltip"),
                    new ConfigScreen.Entry("text.autoconfig.sydeto.option.sortHighlightDurationMs", 1800, 100L, 5000L, "text.autoconfig.sydeto.option.sortHighlightDurationMs.@Tooltip")),
                    screen.entries);
        }
    }
}
