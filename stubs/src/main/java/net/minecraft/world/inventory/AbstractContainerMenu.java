// Stand-in for Minecraft (the game, not rebuilt): a menu, the list of slots that a container screen shows.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {

    public final List<Slot> slots = new ArrayList<>();

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /** The main inventory (3 rows of 9) at left, top, and the hotbar 58 pixels below. */
    protected void addStandardInventorySlots(Container inventory, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addSlot(new Slot(inventory, 9 + row * 9 + column, left + column * 18, top + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            addSlot(new Slot(inventory, column, left + column * 18, top + 58));
        }
    }

    /** A slot that takes nothing, such as a result slot. */
    protected static Slot outputSlot(Container container, int index, int x, int y) {
        return new Slot(container, index, x, y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        };
    }

    /** The stand-in's client and server share this menu, so there is nothing to send. */
    public void broadcastChanges() {
    }

    /** The stand-in's client and server share this menu, so there is nothing to send. */
    public void broadcastFullState() {
    }
}
