package com.sydeto;

import static com.sydeto.GameSession.MIDDLE;
import static com.sydeto.GameSession.contents;
import static com.sydeto.GameSession.fill;
import static com.sydeto.GameSession.openChest;
import static com.sydeto.GameSession.sounds;
import static com.sydeto.GameSession.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.User;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.FurnaceScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SortTest {

    private static Minecraft minecraft;
    private static KeyMapping sortKey;

    @BeforeAll
    static void start() throws Exception {
        // The sort key is the first mapping the mod registered, as StartTest checks by its name.
        sortKey = GameSession.start().keyMappings.getKeyMappings().get(0);
        minecraft = Minecraft.getInstance();
    }

    @Test
    void aMiddleClickSortsTheChestOnTheServerWhileTheClientPreviewsIt() throws Exception {
        // Slot 3 holds the pickaxe, so the press is over the chest and only the chest's slots 0 to
        // 7 change.
        ContainerScreen screen = openChest(stack(Items.COBBLESTONE, 40), stack(Items.RED_WOOL, 5), ItemStack.EMPTY, stack(Items.IRON_PICKAXE, 1),
                stack(Items.APPLE, 12), stack(Items.COBBLESTONE, 40), stack(Items.IRON_HELMET, 1), stack(Items.APPLE, 60));
        fill(minecraft.player.getInventory(), 0, stack(Items.DIRT, 5), ItemStack.EMPTY, stack(Items.DIAMOND, 1));

        GuiGraphics frame = User.press(3, MIDDLE, 0);

        // The helmet and pickaxe come first. The 12 + 60 apples become 64 and 8, and the 40 + 40
        // cobblestone become 64 and 16, so the stacks rearrange into seven and slot 7 is left
        // empty.
        assertEquals(List.of("1 iron_helmet", "1 iron_pickaxe", "64 apple", "8 apple", "64 cobblestone", "16 cobblestone", "5 red_wool", "-"),
                contents(screen, 0, 8));
        // Hotbar slots 54 to 56 keep the player's stacks unchanged, so the sort stays inside the
        // zone that was clicked.
        assertEquals(List.of("5 dirt", "-", "1 diamond"), contents(screen, 54, 57));
        // One highlight a sorted stack, in its category's colour: combat, tools, food twice, building twice, coloured.
        assertEquals(List.of(0x101010, 0xA05CFF, 0x5E3C38, 0x5E3C38, 0xFF6F00, 0xFF6F00, 0xFF78B8), frame.fills.stream()
                .filter(fill -> fill.x2() - fill.x1() == 14).map(fill -> fill.color() & 0xFFFFFF).collect(Collectors.toList()));
        assertEquals(List.of("ui.button.click"), sounds());

        Thread.sleep(50);
        GuiGraphics later = minecraft.renderFrame();
        // Fifty milliseconds after the sort, some stacks are still drawn between slots and some
        // filled slots are not yet drawn, so the client shows the new order as an animation.
        assertTrue(GameSession.flyingItems(screen, later) > 0);
        assertTrue(GameSession.hiddenSlots(screen, later) > 0);
    }

    @Test
    void aReboundKeySortsTheZoneUnderTheCursor() throws Exception {
        ContainerScreen screen = openChest();
        // Inventory slots 9 to 12 are menu slots 27 to 30, the first row of the main inventory
        // below the chest.
        fill(minecraft.player.getInventory(), 9, stack(Items.OAK_LOG, 20), ItemStack.EMPTY, stack(Items.IRON_INGOT, 7), stack(Items.OAK_LOG, 50));
        sortKey.setKey(GameSession.KEY_R);
        try {
            // Slot 30 holds the 50 oak logs, so the key press sorts the main inventory zone; the
            // 20 + 50 logs become 64 and 6, placed after the 7 iron ingots.
            User.press(30, GameSession.KEY_R, 0);
        } finally {
            sortKey.setKey(MIDDLE);
        }
        assertEquals(List.of("7 iron_ingot", "64 oak_log", "6 oak_log", "-"), contents(screen, 27, 31));
    }

    @Test
    void aReboundKeyFindsTheSlotUnderTheCursorOnAHighDensityDisplay() throws Exception {
        // The test expects the same merge as at density 1, so the slot under the cursor has to be
        // found with the doubled density taken into account; the finally block restores density 1
        // for the other tests.
        minecraft.getWindow().setPixelDensity(2);
        sortKey.setKey(GameSession.KEY_R);
        try {
            ContainerScreen screen = openChest();
            fill(minecraft.player.getInventory(), 9, stack(Items.OAK_LOG, 20), ItemStack.EMPTY, stack(Items.OAK_LOG, 50));
            User.press(30, GameSession.KEY_R, 0);
            assertEquals(List.of("64 oak_log", "6 oak_log", "-"), contents(screen, 27, 30));
        } finally {
            sortKey.setKey(MIDDLE);
            minecraft.getWindow().setPixelDensity(1);
        }
    }

    @Test
    void nothingIsSortedInCreativeOverCraftingOrArmorSlotsInAFurnaceOrInAnEmptyZone() throws Exception {
        ContainerScreen chest = openChest(ItemStack.EMPTY, stack(Items.STONE, 1));
        // The game mode is switched after the chest opened; the press over the stone in slot 1
        // then leaves it where it is.
        minecraft.setGameMode(GameType.CREATIVE);
        User.press(1, MIDDLE, 0);
        assertEquals(List.of("-", "1 stone"), contents(chest, 0, 2));

        // Starts a new world before filling the player's inventory for the inventory screen
        // checks.
        minecraft.startSingleplayer();
        Inventory inventory = minecraft.player.getInventory();
        fill(inventory, 9, ItemStack.EMPTY, stack(Items.STONE, 1));
        // Inventory index 39 appears as menu slot 5 of the inventory screen, the first armour
        // slot, and index 10 appears as menu slot 10.
        fill(inventory, 39, stack(Items.IRON_HELMET, 1));
        InventoryScreen inventoryScreen = new InventoryScreen(minecraft.player);
        minecraft.setScreen(inventoryScreen);
        inventoryScreen.getMenu().slots.get(1).set(stack(Items.STICK, 1));
        // Presses over crafting slot 1 and armour slot 5 must not sort, so the stone stays in slot
        // 10 even though slot 9 is free.
        User.press(1, MIDDLE, 0);
        User.press(5, MIDDLE, 0);
        assertEquals(List.of("1 stick", "-", "-", "-", "1 iron_helmet", "-", "-", "-", "-", "1 stone"), contents(inventoryScreen, 1, 11));

        FurnaceScreen furnace = new FurnaceScreen(new FurnaceMenu(minecraft.player.getInventory()));
        minecraft.setScreen(furnace);
        furnace.getMenu().slots.get(1).set(stack(Items.COAL, 3));
        // Slot 0 is the furnace's input and slot 1 its fuel; the coal staying in slot 1 with slot
        // 0 free shows that neither press sorted.
        User.press(0, MIDDLE, 0);
        User.press(1, MIDDLE, 0);
        assertEquals(List.of("-", "3 coal"), contents(furnace, 0, 2));

        // openChest clears the played sounds, so the empty list shows that pressing in an empty
        // chest plays no click.
        openChest();
        User.press(0, MIDDLE, 0);
        assertEquals(List.of(), sounds());
    }
}
