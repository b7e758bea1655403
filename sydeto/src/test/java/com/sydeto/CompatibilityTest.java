/*
 * Checks that with a second mod on the class path, whose mods.toml declares the id smoothswapping,
 * a middle-click still sorts the chest but the sort draws no stacks moving between slots. The fake
 * mod is made in a temporary folder and must be visible before the session starts, since
 * GameSession starts the mod only once per JVM.
 */
package com.sydeto;

import static com.sydeto.GameSession.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;

import host.User;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class CompatibilityTest {

    @Test
    void withAnInventoryAnimationModLoadedTheSortRunsButNothingFlies() throws Exception {
        Path otherMod = Files.createTempDirectory("smoothswapping");
        Files.createDirectories(otherMod.resolve("META-INF"));
        Files.writeString(otherMod.resolve("META-INF/neoforge.mods.toml"), "[[mods]]\nmodId = \"smoothswapping\"\ndisplayName = \"Smooth Swapping\"\n");
        Thread thread = Thread.currentThread();
        // The new class loader keeps the previous one as its parent, so the temporary folder's
        // META-INF/neoforge.mods.toml is added to what the context loader sees rather than
        // replacing it.
        thread.setContextClassLoader(new URLClassLoader(new URL[] {otherMod.toUri().toURL()}, thread.getContextClassLoader()));
        GameSession.start();

        ContainerScreen chest = GameSession.openChest(ItemStack.EMPTY, stack(Items.COBBLESTONE, 40), ItemStack.EMPTY, stack(Items.COBBLESTONE, 30));
        // Slot 1 holds 40 cobblestone and slot 3 holds 30; the 70 are merged into 64 in slot 0 and
        // 6 in slot 1.
        User.press(1, GameSession.MIDDLE, 0);
        assertEquals(List.of("64 cobblestone", "6 cobblestone", "-", "-"), GameSession.contents(chest, 0, 4));

        // SortTest finds stacks in flight in a frame drawn 50 ms after a sort, so a frame at the
        // same delay is where any animation would show.
        Thread.sleep(50);
        GuiGraphics later = Minecraft.getInstance().renderFrame();
        assertEquals(0, GameSession.flyingItems(chest, later));
        assertEquals(0, GameSession.hiddenSlots(chest, later));
    }
}
