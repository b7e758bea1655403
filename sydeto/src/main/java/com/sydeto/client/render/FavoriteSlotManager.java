/*
 * Keeps client-side favorite marks on slots and draws a small gold marker on them.
 * Player-inventory slots are keyed by inventory index 0–35 in one set shared by every screen, so a
 * mark follows that inventory position between screens. Other slots are keyed by their index in a
 * specific menu object. toggle flips a mark, both isFavorite overloads and
 * getFavoriteMenuSlotIndices read the marks, and render draws them each frame using the offsets
 * from the accessor mixin.
 */
package com.sydeto.client.render;

import com.sydeto.client.mixin.AbstractContainerScreenAccessor;

import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public final class FavoriteSlotManager {

    private FavoriteSlotManager() {}

    /**
     * Holds player-inventory indices, not menu positions.
     */
    private static final Set<Integer> PLAYER_FAVORITES = new LinkedHashSet<>();
    /**
     * Keyed by menu identity, so a new menu instance starts with no marks; toggle removes sets
     * once they become empty.
     */
    private static final IdentityHashMap<AbstractContainerMenu, Set<Integer>> MENU_FAVORITES = new IdentityHashMap<>();

    public static boolean toggle(AbstractContainerScreen<?> screen, Slot slot) {
        Minecraft minecraft = Minecraft.getInstance();
        if (screen == null || slot == null || minecraft.player == null) {
            return false;
        }

        if (slot.container == minecraft.player.getInventory()) {
            int inventorySlot = slot.getContainerSlot();
            // Only indices 0–35 are accepted; any other player-inventory slot can't be marked.
            if (inventorySlot < 0 || inventorySlot >= 36) {
                return false;
            }
            // remove returns false when the index was absent, so a single call either clears or
            // adds the mark.
            if (!PLAYER_FAVORITES.remove(inventorySlot)) {
                PLAYER_FAVORITES.add(inventorySlot);
            }
            return true;
        }

        int menuSlot = screen.getMenu().slots.indexOf(slot);
        // -1 means the slot does not belong to the screen's menu.
        if (menuSlot < 0) {
            return false;
        }

        Set<Integer> favorites = MENU_FAVORITES.computeIfAbsent(screen.getMenu(), ignored -> new LinkedHashSet<>());
        if (!favorites.remove(menuSlot)) {
            favorites.add(menuSlot);
        }
        // Dropping empty sets keeps the map limited to menus that still have marks.
        if (favorites.isEmpty()) {
            MENU_FAVORITES.remove(screen.getMenu());
        }
        return true;
    }

    public static boolean isFavorite(AbstractContainerScreen<?> screen, Slot slot) {
        Minecraft minecraft = Minecraft.getInstance();
        if (screen == null || slot == null || minecraft.player == null) {
            return false;
        }
        return isFavorite(screen.getMenu(), slot, minecraft.player);
    }

    public static boolean isFavorite(AbstractContainerMenu menu, Slot slot, Player player) {
        if (menu == null || slot == null || player == null) {
            return false;
        }

        if (slot.container == player.getInventory()) {
            // No range check here, because toggle only ever stores 0–35.
            return PLAYER_FAVORITES.contains(slot.getContainerSlot());
        }

        Set<Integer> favorites = MENU_FAVORITES.get(menu);
        // A slot outside the menu gives -1, and no stored set holds -1, so it reads as not
        // favorite.
        return favorites != null && favorites.contains(menu.slots.indexOf(slot));
    }

    public static int[] getFavoriteMenuSlotIndices(AbstractContainerScreen<?> screen) {
        Minecraft minecraft = Minecraft.getInstance();
        if (screen == null || minecraft.player == null) {
            return new int[0];
        }

        // The loop walks the menu in order, so indices come out ascending.
        Set<Integer> result = new LinkedHashSet<>();
        for (int i = 0; i < screen.getMenu().slots.size(); i++) {
            Slot slot = screen.getMenu().slots.get(i);
            if (isFavorite(screen.getMenu(), slot, minecraft.player)) {
                result.add(i);
            }
        }
        return result.stream().mapToInt(Integer::intValue).toArray();
    }

    public static void render(AbstractContainerScreen<?> screen, GuiGraphics guiGraphics) {
        Minecraft minecraft = Minecraft.getInstance();
        if (screen == null || guiGraphics == null || minecraft.player == null) {
            return;
        }

        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) screen;
        int left = accessor.getLeftPos();
        int top = accessor.getTopPos();

        for (Slot slot : screen.getMenu().slots) {
            if (!isFavorite(screen, slot)) {
                continue;
            }

            // With left 100 and slot.x 8, x is 119 and the 5-pixel marker spans 119–123, ending at
            // the right edge of the 16-pixel slot that starts at 108.
            int x = left + slot.x + 11;
            int y = top + slot.y + 1;
            int darkGold = 0xFF9C6500;
            int gold = 0xFFFFBF00;
            int lightGold = 0xFFFFE07A;
            // A dark 5x5 square with cut corners, then a 3x3 gold centre and one light pixel as a
            // glint.
            guiGraphics.fill(x + 1, y, x + 4, y + 1, darkGold);
            guiGraphics.fill(x, y + 1, x + 5, y + 4, darkGold);
            guiGraphics.fill(x + 1, y + 4, x + 4, y + 5, darkGold);
            guiGraphics.fill(x + 1, y + 1, x + 4, y + 4, gold);
            guiGraphics.fill(x + 2, y + 1, x + 3, y + 2, lightGold);
        }
    }
}
