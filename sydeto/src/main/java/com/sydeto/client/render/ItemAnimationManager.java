/*
 * Runs short client-side flying-item animations. Callers queue a copy of a stack moving between
 * two screen points and may hide the destination slot until it lands. render, called each frame,
 * draws each live copy along an ease-out path and drops finished ones, while the render mixin asks
 * shouldHideSlot before drawing each slot. All state is static and shared, and clear empties both
 * collections.
 */
package com.sydeto.client.render;

import com.sydeto.config.SydeToConfig;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class ItemAnimationManager {

    private ItemAnimationManager() {}

    private static final List<MovingItem> ANIMATED_ITEMS = new ArrayList<>();
    /**
     * Maps each slot by identity to the clock time in ms when its hiding ends.
     */
    private static final Map<Slot, Long> HIDDEN_SLOTS = new IdentityHashMap<>();

    private static class MovingItem {
        private final ItemStack stack;
        private final float startX;
        private final float startY;
        private final float targetX;
        private final float targetY;
        private final long startTime;
        private final long duration;

        private MovingItem(ItemStack stack, float startX, float startY, float targetX, float targetY, long durationMs) {
            // Copied so that later changes to the caller's stack don't alter what is drawn.
            this.stack = stack.copy();
            this.startX = startX;
            this.startY = startY;
            this.targetX = targetX;
            this.targetY = targetY;
            // Timing starts when the move is queued, not on the first frame drawn.
            this.startTime = System.currentTimeMillis();
            // A 10 ms floor keeps the progress division in render away from zero.
            this.duration = Math.max(10, durationMs);
        }
    }

    public static void addMovement(ItemStack stack, int startX, int startY, int targetX, int targetY, long durationMs) {
        if (stack == null || stack.isEmpty()) return;
        if (startX == targetX && startY == targetY) return;
        // With no config the cap is 64; a negative configured value becomes 0, which turns
        // animations off.
        int maxAnimations = SydeToConfig.INSTANCE != null
                ? Math.max(0, SydeToConfig.INSTANCE.maxAnimatedItems)
                : 64;
        // Moves past the cap are dropped rather than replacing older ones.
        if (maxAnimations == 0 || ANIMATED_ITEMS.size() >= maxAnimations) return;
        ANIMATED_ITEMS.add(new MovingItem(stack, startX, startY, targetX, targetY, durationMs));
    }

    public static void addMovement(ItemStack stack, int startX, int startY, int targetX, int targetY) {
        long duration = SydeToConfig.INSTANCE != null ? SydeToConfig.INSTANCE.animationDurationMs : 300;
        addMovement(stack, startX, startY, targetX, targetY, duration);
    }

    public static void hideSlotDuringAnimation(Slot slot, long durationMs) {
        if (slot == null) return;
        long until = System.currentTimeMillis() + Math.max(10, durationMs);
        Long currentUntil = HIDDEN_SLOTS.get(slot);
        // The later end time wins, so a short hide can't cut a longer one short.
        if (currentUntil == null || until > currentUntil) {
            HIDDEN_SLOTS.put(slot, until);
        }
    }

    public static boolean shouldHideSlot(Slot slot) {
        if (slot == null) return false;
        Long until = HIDDEN_SLOTS.get(slot);
        if (until == null) return false;
        if (System.currentTimeMillis() >= until) {
            HIDDEN_SLOTS.remove(slot);
            return false;
        }
        return true;
    }

    public static void render(GuiGraphics guiGraphics) {
        if (ANIMATED_ITEMS.isEmpty()) return;
        Minecraft minecraft = Minecraft.getInstance();
        // renderItemDecorations needs the font; without it, queued moves and hidden slots are
        // discarded.
        if (minecraft.font == null) {
            clear();
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Expired hides are swept here too, for slots that were not drawn and so never reached
        // shouldHideSlot; this only runs while moves are queued.
        HIDDEN_SLOTS.entrySet().removeIf(entry -> currentTime >= entry.getValue());

        Iterator<MovingItem> iterator = ANIMATED_ITEMS.iterator();
        while (iterator.hasNext()) {
            MovingItem item = iterator.next();
            long elapsed = currentTime - item.startTime;

            // An item is removed once its time is up, so it is not drawn at its exact target.
            if (elapsed >= item.duration) {
                iterator.remove();
                continue;
            }

            float rawProgress = Math.min(1.0f, Math.max(0.0f, elapsed / (float) item.duration));
            // Cubic ease-out: a raw value of 0.5 gives 1 - 0.125 = 0.875, so most of the distance
            // is covered early.
            float progress = 1.0f - (float) Math.pow(1.0f - rawProgress, 3.0);

            // For example, start 10, target 50 and progress 0.875 give 10 + 40 × 0.875 = 45.
            float currentX = item.startX + (item.targetX - item.startX) * progress;
            float currentY = item.startY + (item.targetY - item.startY) * progress;

            int x = Math.round(currentX);
            int y = Math.round(currentY);
            guiGraphics.renderItem(item.stack, x, y);
            guiGraphics.renderItemDecorations(minecraft.font, item.stack, x, y);
        }
    }

    public static void clear() {
        ANIMATED_ITEMS.clear();
        HIDDEN_SLOTS.clear();
    }
}
