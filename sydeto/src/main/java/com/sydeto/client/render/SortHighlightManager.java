/*
 * Flashes a coloured outline over each non-empty slot after a sort, tinted by the item's visual
 * group from InventorySorter. show replaces any current highlights and restarts the shared timer.
 * render, called each frame, fades and pulses the highlights and clears the list once the duration
 * has passed.
 */
package com.sydeto.client.render;

import com.sydeto.config.SydeToConfig;
import com.sydeto.util.InventorySorter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class SortHighlightManager {

    private SortHighlightManager() {}

    private record Highlight(int x, int y, int group, int color) {}

    private static final List<Highlight> HIGHLIGHTS = new ArrayList<>();
    private static long startTime;
    private static long durationMs;

    public static void show(int guiLeft, int guiTop, List<Slot> slots, List<ItemStack> sorted) {
        HIGHLIGHTS.clear();

        SydeToConfig cfg = SydeToConfig.INSTANCE;
        // The list is cleared before this check, so turning highlights off also removes any
        // running ones.
        if (cfg != null && !cfg.sortHighlightEnabled) return;

        // The duration is at least 100 ms, or 1400 ms when no config is loaded.
        durationMs = (cfg != null) ? Math.max(100, cfg.sortHighlightDurationMs) : 1400;
        startTime = System.currentTimeMillis();

        // slots and sorted are paired by position; extra entries in the longer list are ignored.
        for (int i = 0; i < slots.size() && i < sorted.size(); i++) {
            ItemStack stack = sorted.get(i);
            if (stack.isEmpty()) continue;

            int group = InventorySorter.getVisualGroup(stack);
            Slot slot = slots.get(i);
            HIGHLIGHTS.add(new Highlight(
                    guiLeft + slot.x,
                    guiTop + slot.y,
                    group,
                    InventorySorter.getVisualGroupColor(group)
            ));
        }
    }

    public static void render(GuiGraphics guiGraphics) {
        if (HIGHLIGHTS.isEmpty()) return;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >= durationMs) {
            clear();
            return;
        }

        // life falls from 1 to 0. pulse swings between 0.64 and 1.0, with one cycle about every
        // 0.6 s.
        float life = 1.0f - (elapsed / (float) durationMs);
        float pulse = 0.82f + 0.18f * (float) Math.sin(elapsed / 95.0);
        // Halfway through with pulse 1, the outline alpha is 235 × 0.5 = 117 and the fill alpha is
        // 35. The clamps keep the outline at 55 or more and the fill at 12 or more.
        int a = Math.max(55, Math.min(235, (int) (235 * life * pulse)));
        int fillA = Math.max(12, Math.min(70, (int) (70 * life)));

        for (Highlight h : HIGHLIGHTS) {
            int rgb = h.color & 0x00FFFFFF;
            int outline = (a << 24) | rgb;
            int fill = (fillA << 24) | rgb;

            // An 18-pixel box starting one pixel up and left of the 16-pixel slot, with a 2-pixel
            // outline around a fill inset by 2.
            int x = h.x - 1;
            int y = h.y - 1;
            int s = 18;
            guiGraphics.fill(x + 2, y + 2, x + s - 2, y + s - 2, fill);
            guiGraphics.fill(x, y, x + s, y + 2, outline);
            guiGraphics.fill(x, y + s - 2, x + s, y + s, outline);
            guiGraphics.fill(x, y + 2, x + 2, y + s - 2, outline);
            guiGraphics.fill(x + s - 2, y + 2, x + s, y + s - 2, outline);
        }
    }

    public static void clear() {
        HIGHLIGHTS.clear();
    }
}
