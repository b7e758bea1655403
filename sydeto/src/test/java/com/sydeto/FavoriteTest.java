/*
 * Checks three things: a long middle press on a slot marks its stack as a favourite, with a marker
 * and a sound; a later sort leaves the favourite in its slot and tops it up first; and a second
 * long press removes the mark.
 */
package com.sydeto;

import static com.sydeto.GameSession.MIDDLE;
import static com.sydeto.GameSession.contents;
import static com.sydeto.GameSession.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.User;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class FavoriteTest {

    @Test
    void aLongPressMarksAFavoriteThatSortingKeepsInPlaceAndFillsFirst() throws Exception {
        GameSession.start();
        ContainerScreen screen = GameSession.openChest();
        // Player inventory slots 0 to 4 appear in the chest menu as slots 54 to 58, since the
        // hotbar comes after the chest's 27 slots and the main inventory's 27 slots; slot 55 thus
        // holds the 10 bread.
        GameSession.fill(Minecraft.getInstance().player.getInventory(), 0,
                ItemStack.EMPTY, stack(Items.BREAD, 10), stack(Items.DIRT, 32), stack(Items.BREAD, 20), stack(Items.BREAD, 60));
        Slot favorite = screen.getMenu().slots.get(55);

        // The third argument is 400 here but 0 for a sort, so this is the long press; it moves
        // nothing, as the contents assertion below shows.
        GuiGraphics frame = User.press(55, MIDDLE, 400);
        assertTrue(hasMarker(screen, frame, favorite));
        assertEquals(List.of("entity.experience_orb.pickup"), GameSession.sounds());
        assertEquals(List.of("-", "10 bread", "32 dirt", "20 bread", "60 bread"), contents(screen, 54, 59));

        User.press(54, MIDDLE, 0);
        // Of the 90 bread, 54 go first to the favourite in slot 55, filling it to 64, and the
        // other 26 go to slot 54; the dirt stays in slot 56.
        assertEquals(List.of("26 bread", "64 bread", "32 dirt", "-", "-"), contents(screen, 54, 59));

        assertFalse(hasMarker(screen, User.press(55, MIDDLE, 400), favorite));
    }

    private static boolean hasMarker(ContainerScreen screen, GuiGraphics frame, Slot slot) {
        // The marker is expected as an amber fill whose top-left corner lies 12 pixels right of
        // and 2 below the slot's top-left corner. The position is in screen coordinates, counted
        // from the GUI's left and top edges.
        int x = screen.getGuiLeft() + slot.x + 12;
        int y = screen.getGuiTop() + slot.y + 2;
        return frame.fills.stream().anyMatch(fill -> fill.color() == 0xFFFFBF00 && fill.x1() == x && fill.y1() == y);
    }
}
