package com.sydeto.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class InventorySorterTest {

    private final ServerPlayer player = new ServerPlayer(new Level(), new Inventory());

    @Test
    void stacksSortByCategoryThenByTheRulesOfEachCategory() {
        ItemStack damagedSword = new ItemStack(Items.DIAMOND_SWORD);
        damagedSword.setDamageValue(100);
        List<ItemStack> expected = List.of(new ItemStack(Items.DIAMOND_SWORD), damagedSword, new ItemStack(Items.IRON_SWORD), new ItemStack(Items.IRON_HELMET),
                new ItemStack(Items.IRON_PICKAXE), new ItemStack(Items.WOODEN_AXE),
                new ItemStack(Items.POTION), new ItemStack(Items.APPLE), new ItemStack(Items.BREAD),
                new ItemStack(Items.DIAMOND), new ItemStack(Items.IRON_BLOCK), new ItemStack(Items.IRON_INGOT), new ItemStack(Items.STRING), new ItemStack(Items.STICK),
                new ItemStack(Items.OAK_STAIRS), new ItemStack(Items.COBBLESTONE, 64), new ItemStack(Items.COBBLESTONE, 16),
                new ItemStack(Items.WHITE_WOOL), new ItemStack(Items.RED_DYE), new ItemStack(Items.RED_WOOL),
                new ItemStack(Items.POPPY), new ItemStack(Items.OAK_LOG), new ItemStack(Items.CRAFTING_TABLE), new ItemStack(Items.CHEST),
                new ItemStack(Items.LEVER), new ItemStack(Items.PISTON), new ItemStack(Items.ZOMBIE_SPAWN_EGG),
                new ItemStack(Items.TOTEM_OF_UNDYING), new ItemStack(Items.SNOWBALL), new ItemStack(Items.EGG));
        List<ItemStack> items = new ArrayList<>(expected);
        Collections.reverse(items);

        InventorySorter.prepareCreativeOrder(player);
        InventorySorter.sortStackList(items);

        assertEquals(expected, items);
    }

    @Test
    void compactingMergesOnlyStackableStacksOfTheSameItemAndComponents() {
        ItemStack otherApple = new ItemStack(Items.APPLE, 10);
        otherApple.set(DataComponents.POTION_CONTENTS, new DataComponents.PotionContents("healing"));
        List<ItemStack> items = new ArrayList<>(List.of(new ItemStack(Items.COBBLESTONE, 40), new ItemStack(Items.APPLE, 10), new ItemStack(Items.COBBLESTONE, 40),
                otherApple, new ItemStack(Items.COBBLESTONE, 40), new ItemStack(Items.SHEARS), new ItemStack(Items.SHEARS)));

        InventorySorter.compactItems(items);

        assertEquals("[64 cobblestone, 10 apple, 56 cobblestone, 10 apple, 1 shears, 1 shears]", items.toString());
    }

    @Test
    void theServerLeavesCreativePlayersMachinesAndAZoneWhoseSlotWouldRejectItsStackAsTheyWere() {
        SimpleContainer chest = new SimpleContainer(27);
        chest.setItem(1, new ItemStack(Items.STONE));
        player.containerMenu = new ChestMenu(player.getInventory(), chest, 3);
        player.gameMode = GameType.CREATIVE;
        InventorySorter.sortZone(player, InventorySorter.SortZone.CONTAINER);
        assertEquals("0 air", chest.getItem(0).toString());

        player.gameMode = GameType.SURVIVAL;
        player.containerMenu = new FurnaceMenu(player.getInventory());
        player.containerMenu.slots.get(1).set(new ItemStack(Items.COAL));
        InventorySorter.sortZone(player, InventorySorter.SortZone.CONTAINER);
        assertEquals("1 coal", player.containerMenu.slots.get(1).getItem().toString());

        SimpleContainer box = new SimpleContainer(2);
        box.setItem(0, new ItemStack(Items.STONE));
        box.setItem(1, new ItemStack(Items.DIAMOND));
        player.containerMenu = new AbstractContainerMenu() {
            {
                addSlot(new Slot(box, 0, 0, 0) {
                    @Override
                    public boolean mayPlace(ItemStack stack) {
                        return !stack.is(Items.DIAMOND);
                    }
                });
                addSlot(new Slot(box, 1, 18, 0));
            }
        };
        InventorySorter.sortZone(player, InventorySorter.SortZone.CONTAINER);
        assertEquals("1 stone", box.getItem(0).toString());
    }
}
