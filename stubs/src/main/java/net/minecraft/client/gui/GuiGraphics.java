// Stand-in for Minecraft (the game, not rebuilt): one frame's drawing; it keeps its fills and item draws so a
// run can tell what the frame showed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class GuiGraphics {

    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public record ItemDraw(ItemStack stack, int x, int y) {
    }

    public final List<Fill> fills = new ArrayList<>();
    public final List<ItemDraw> items = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            items.add(new ItemDraw(stack.copy(), x, y));
        }
    }

    /** The count text belongs to the item draw that renderItem kept. */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
    }
}
