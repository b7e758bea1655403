/*
 * Handles the sort input on container screens, where a hold toggles a favorite and a short press
 * sorts. A press of the sort mapping (middle mouse by default, or a rebound key) is recorded by
 * the press handlers, and each rendered frame polls GLFW to see whether it is still held. Holding
 * for 350 ms toggles a favorite on the hovered player-inventory slot; releasing earlier runs the
 * sort path. That path picks a zone from the hovered slot, previews the result on the client with
 * highlights and flying items, and sends a SortPacket. Gesture state lives in static fields shared
 * by the press and render handlers, and register must run first so sortKey is set.
 */
package com.sydeto;

import com.mojang.blaze3d.platform.InputConstants;
import com.sydeto.client.compat.InventoryAnimationCompatibility;
import com.sydeto.client.mixin.AbstractContainerScreenAccessor;
import com.sydeto.client.render.FavoriteSlotManager;
import com.sydeto.client.render.ItemAnimationManager;
import com.sydeto.client.render.SortHighlightManager;
import com.sydeto.config.SydeToConfig;
import com.sydeto.network.SortPacket;
import com.sydeto.util.InventorySorter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.BeaconMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.LoomMenu;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public final class SydeToKeybindings
{
    /**
     * Stays null until register runs, which is why both press handlers check it before matching.
     */
    public static KeyMapping sortKey;
    /**
     * The class has only static members, and the private constructor keeps it from being
     * instantiated.
     */
    private SydeToKeybindings()
    {
    }

    /**
     * The category is registered in onRegisterKeyMappings before the mapping that uses it.
     */
    private static final KeyMapping.Category SORT_CATEGORY = new KeyMapping.Category(Identifier.fromNamespaceAndPath("sydeto", "main"));
    /**
     * A press held at least this long toggles a favorite instead of sorting.
     */
    private static final long FAVORITE_HOLD_MS = 350L;

    /**
     * -1 means no gesture is in progress; otherwise this holds the press start in epoch
     * milliseconds.
     */
    private static long sortPressStartedAt = -1L;
    /**
     * The cursor position is captured at press time in GUI-scaled units, and both the favorite
     * toggle and the sort use it rather than the position at release.
     */
    private static double sortPressMouseX;
    private static double sortPressMouseY;
    /**
     * Set once the hold threshold is reached, so the toggle fires only once per press and the
     * later release does not also sort.
     */
    private static boolean favoriteHoldTriggered = false;
    /**
     * During a gesture only one of these two is 0 or more, depending on whether a mouse button or
     * a key started it, and updateSortKeyGesture polls that one.
     */
    private static int sortPressMouseButton = -1;
    private static int sortPressKey = -1;

    // Registers the sort key mapping and the screen input/render listeners.
    public static void register(IEventBus modBus)
    {
        // The mapping object is created here, but the game only learns of it when the mod bus
        // fires RegisterKeyMappingsEvent; the screen listeners go on the game event bus instead.
        sortKey = new KeyMapping("key.sydeto.sort", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_MIDDLE, SORT_CATEGORY);
        modBus.addListener(SydeToKeybindings::onRegisterKeyMappings);
        NeoForge.EVENT_BUS.addListener(SydeToKeybindings::onScreenInit);
        NeoForge.EVENT_BUS.addListener(SydeToKeybindings::onScreenRender);
        NeoForge.EVENT_BUS.addListener(SydeToKeybindings::onMousePressed);
        NeoForge.EVENT_BUS.addListener(SydeToKeybindings::onKeyPressed);
    }

    private static void onRegisterKeyMappings(RegisterKeyMappingsEvent event)
    {
        event.registerCategory(SORT_CATEGORY);
        event.register(sortKey);
    }

    /**
     * Initializing any container screen drops highlights and flying items left over from an
     * earlier screen or sort.
     */
    public static void onScreenInit(ScreenEvent.Init.Post event)
    {
        if (event.getScreen() instanceof AbstractContainerScreen<?>)
        {
            ItemAnimationManager.clear();
            SortHighlightManager.clear();
        }
    }

    /**
     * No release event is listened for, so the gesture is advanced here once per rendered frame;
     * the overlays are then drawn after the screen in this order: highlights, flying items,
     * favorite markers.
     */
    public static void onScreenRender(ScreenEvent.Render.Post event)
    {
        if (event.getScreen() instanceof AbstractContainerScreen<?> containerScreen)
        {
            updateSortKeyGesture(containerScreen);
            SortHighlightManager.render(event.getGuiGraphics());
            ItemAnimationManager.render(event.getGuiGraphics());
            FavoriteSlotManager.render(containerScreen, event.getGuiGraphics());
        }
    }

    public static void onMousePressed(ScreenEvent.MouseButtonPressed.Pre event)
    {
        if (!(event.getScreen() instanceof AbstractContainerScreen))
        {
            return;
        }

        // A matching click is canceled so the screen does not also handle it as a normal slot
        // click.
        if (sortKey != null && sortKey.matchesMouse(event.getMouseButtonEvent()))
        {
            beginSortKeyGesture(event.getMouseX(), event.getMouseY());
            sortPressMouseButton = event.getButton();
            sortPressKey = -1;
            event.setCanceled(true);
            return;
        }
    }

    public static void onKeyPressed(ScreenEvent.KeyPressed.Pre event)
    {
        if (!(event.getScreen() instanceof AbstractContainerScreen))
        {
            return;
        }

        // A key event carries no cursor position, so the position is read from the mouse handler
        // and scaled.
        if (sortKey != null && sortKey.matches(event.getKeyEvent()))
        {
            Minecraft minecraft = Minecraft.getInstance();
            // GLFW reports the cursor in window coordinates, not framebuffer pixels, while slot
            // lookup uses GUI-scaled coordinates. Example: a 1920-pixel-wide window at GUI width 480
            // turns xpos 960 into 240.
            double mouseX = minecraft.mouseHandler.xpos() * minecraft.getWindow().getGuiScaledWidth() / minecraft.getWindow().getScreenWidth();
            // The same window-to-GUI scaling is applied to the vertical axis.
            double mouseY = minecraft.mouseHandler.ypos() * minecraft.getWindow().getGuiScaledHeight() / minecraft.getWindow().getScreenHeight();
            beginSortKeyGesture(mouseX, mouseY);
            sortPressMouseButton = -1;
            // The key code is kept so the render-time poll can ask GLFW whether that key is still
            // down.
            sortPressKey = event.getKeyCode();
            event.setCanceled(true);
        }
    }

    /**
     * A second press while a gesture is active is ignored, so the first press keeps its start time
     * and cursor position.
     */
    private static void beginSortKeyGesture(double mouseX, double mouseY)
    {
        if (sortPressStartedAt >= 0L)
        {
            return;
        }

        sortPressStartedAt = System.currentTimeMillis();
        sortPressMouseX = mouseX;
        sortPressMouseY = mouseY;
        favoriteHoldTriggered = false;
    }

    /**
     * Per-frame state machine. For example, with a press at t=0: a frame at 200 ms that is still
     * down does nothing, and a frame at 350 ms toggles the favorite; a release after that resets
     * without sorting. A release seen at 200 ms sorts instead.
     */
    private static void updateSortKeyGesture(AbstractContainerScreen<?> screen)
    {
        if (sortPressStartedAt < 0L)
        {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        long window = minecraft.getWindow().handle();
        // && binds tighter than ||, so this reads as "the recorded mouse button is down, or the
        // recorded key is down".
        boolean sortInputStillDown = sortPressMouseButton >= 0
                && GLFW.glfwGetMouseButton(window, sortPressMouseButton) == GLFW.GLFW_PRESS
                || sortPressKey >= 0
                && GLFW.glfwGetKey(window, sortPressKey) == GLFW.GLFW_PRESS;

        if (sortInputStillDown)
        {
            long heldFor = System.currentTimeMillis() - sortPressStartedAt;
            if (!favoriteHoldTriggered && heldFor >= FAVORITE_HOLD_MS)
            {
                favoriteHoldTriggered = true;
                Slot hoveredSlot = ((AbstractContainerScreenAccessor) screen).invokeFindSlot(sortPressMouseX, sortPressMouseY);
                // Favorites are toggled only for a non-creative player, on a player-inventory slot
                // with an index from 0 to 35 that is not a creative equipment slot.
                if (hoveredSlot != null && minecraft.player != null && !minecraft.player.isCreative() && !isSpecialSlot(hoveredSlot) && !isCreativeEquipmentSlot(screen, hoveredSlot) && hoveredSlot.container == minecraft.player.getInventory())
                {
                    FavoriteSlotManager.toggle(screen, hoveredSlot);
                    minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.EXPERIENCE_ORB_PICKUP, 1.8F));
                    // Pending previews are dropped, since a favorite changes which slots take part
                    // in a sort.
                    ItemAnimationManager.clear();
                    SortHighlightManager.clear();
                }
            }
            return;
        }

        // A release after the hold already toggled a favorite does not sort.
        if (!favoriteHoldTriggered)
        {
            handleSortInput(screen, sortPressMouseX, sortPressMouseY);
        }

        // Resetting all four fields lets the next press start a fresh gesture in
        // beginSortKeyGesture.
        sortPressStartedAt = -1L;
        favoriteHoldTriggered = false;
        sortPressMouseButton = -1;
        sortPressKey = -1;
    }

    /**
     * Each check that rejects the hovered slot clears previews and returns true, while a request
     * that goes through, or a sort that would change nothing, returns false; callers shown here
     * ignore the result.
     */
    private static boolean handleSortInput(AbstractContainerScreen<?> screen, double mouseX, double mouseY)
    {
        // Creative players never reach the sort; any preview on screen is cleared.
        if (Minecraft.getInstance().player != null && Minecraft.getInstance().player.isCreative())
        {
            ItemAnimationManager.clear();
            SortHighlightManager.clear();
            return true;
        }
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null)
        {
            return true;
        }

        Slot hoveredSlot = ((AbstractContainerScreenAccessor) screen).invokeFindSlot(mouseX, mouseY);
        if (hoveredSlot == null || isSpecialSlot(hoveredSlot) || isCreativeEquipmentSlot(screen, hoveredSlot))
        {
            ItemAnimationManager.clear();
            SortHighlightManager.clear();
            return true;
        }

        // A slot outside the player's inventory is rejected when the menu is a blocked machine
        // menu or the slot is not general storage.
        if (hoveredSlot.container != minecraft.player.getInventory() && (isBlockedMachineMenu(screen.getMenu()) || !InventorySorter.isGeneralStorageSlot(hoveredSlot)))
        {
            ItemAnimationManager.clear();
            SortHighlightManager.clear();
            return true;
        }

        // Unlike the other rejections, a null zone returns without clearing previews.
        InventorySorter.SortZone zone = determineZone(hoveredSlot, screen);
        if (zone == null)
        {
            return true;
        }

        if (!InventorySorter.canSortMenu(screen.getMenu(), zone))
        {
            ItemAnimationManager.clear();
            SortHighlightManager.clear();
            return true;
        }

        // The creative order is prepared before the preview sorts anything.
        InventorySorter.prepareCreativeOrder(minecraft.player);
        // The preview reports whether the order would change. A packet is still sent when
        // favorites exist, even if the preview shows no change.
        boolean changed = processClientAnimation(screen, zone);
        int[] favoriteMenuSlots = FavoriteSlotManager.getFavoriteMenuSlotIndices(screen);
        if (!changed && favoriteMenuSlots.length == 0)
        {
            return false;
        }

        if (minecraft.player.isCreative())
        {
            ItemAnimationManager.clear();
            SortHighlightManager.clear();
            return true;
        }
        else
        {
            // The server performs the actual move, given the zone and the menu indices of the
            // favorite slots; the client only plays a click.
            ClientPacketDistributor.sendToServer(new SortPacket(zone, favoriteMenuSlots));
            minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK.value(), 1.4F));
            return false;
        }
    }

    private static void applyCreativeSort(AbstractContainerScreen<?> screen, InventorySorter.SortZone zone)
    {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null || minecraft.player.connection == null)
        {
            return;
        }

        List<Slot> slots = getZoneSlots(screen, zone);
        if (slots.isEmpty())
        {
            return;
        }

        List<ItemStack> items = new ArrayList<>(slots.size());
        for (Slot slot : slots)
        {
            if (slot.hasItem())
            {
                items.add(slot.getItem().copy());
            }
        }
        if (items.isEmpty())
        {
            return;
        }

        InventorySorter.compactItems(items);
        InventorySorter.sortStackList(items);
        for (int i = 0; i < slots.size(); ++i)
        {
            Slot slot = slots.get(i);
            ItemStack newStack = i < items.size() ? items.get(i).copy() : ItemStack.EMPTY;
            int inventoryIndex = slot.getContainerSlot();
            int packetSlot;
            if (zone == InventorySorter.SortZone.HOTBAR)
            {
                packetSlot = 36 + inventoryIndex;
            }
            else if (zone == InventorySorter.SortZone.MAIN_INVENTORY)
            {
                packetSlot = inventoryIndex;
            }
            else
            {
                continue;
            }
            minecraft.player.connection.send(new ServerboundSetCreativeModeSlotPacket(packetSlot, newStack.copy()));
            slot.set(newStack.copy());
        }

        screen.getMenu().broadcastChanges();
    }

    /**
     * Previews a sort without touching the slots. It snapshots the zone, folds items into
     * favorites, then compacts and sorts. If anything differs it shows highlights and queues
     * flying-item animations. It returns true whenever the order would change, even when
     * animations are skipped because of the item cap.
     */
    private static boolean processClientAnimation(AbstractContainerScreen<?> screen, InventorySorter.SortZone zone)
    {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null)
        {
            return false;
        }

        List<Slot> slots = getZoneSlots(screen, zone);
        if (slots.isEmpty())
        {
            return false;
        }

        // original keeps one entry per slot, empties included, so original[i] matches slots[i];
        // sorted at first holds only the non-empty copies in slot order.
        List<ItemStack> original = new ArrayList<>(slots.size());
        List<ItemStack> sorted = new ArrayList<>(slots.size());
        for (Slot slot : slots)
        {
            ItemStack stack = slot.getItem().copy();
            original.add(stack);
            if (!stack.isEmpty())
            {
                sorted.add(stack.copy());
            }
        }

        if (sorted.isEmpty())
        {
            return false;
        }

        // Falls back to 300 ms when no config is loaded.
        long duration = SydeToConfig.INSTANCE != null ? SydeToConfig.INSTANCE.animationDurationMs : 300L;
        // This must run before the empties are removed, because it pairs sorted[i] with the i-th
        // non-empty slot; it shrinks stacks that will be pulled into favorite slots.
        boolean favoriteMergeAnimated = consumeFavoriteMergesForPreview(screen, zone, slots, sorted, duration);
        // Stacks that the favorite merge used up entirely are removed here.
        sorted.removeIf(ItemStack::isEmpty);
        InventorySorter.compactItems(sorted);
        InventorySorter.sortStackList(sorted);

        boolean different = false;
        for (int i = 0; i < slots.size(); ++i)
        {
            // Positions past the end of sorted are empty targets. For example, slots [empty,
            // stone] give sorted [stone], so slot 0 goes from empty to stone and the result
            // differs.
            ItemStack target = i < sorted.size() ? sorted.get(i) : ItemStack.EMPTY;
            if (!ItemStack.matches(original.get(i), target))
            {
                different = true;
                break;
            }
        }

        if (!different && !favoriteMergeAnimated)
        {
            return false;
        }

        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) screen;
        int guiLeft = accessor.getLeftPos();
        int guiTop = accessor.getTopPos();
        SortHighlightManager.show(guiLeft, guiTop, slots, sorted);

        // When another inventory animator is present, only highlights are shown here and no flying
        // items are queued.
        boolean externalInventoryAnimator = InventoryAnimationCompatibility.hasExternalInventoryAnimator();
        if (externalInventoryAnimator)
        {
            ItemAnimationManager.clear();
        }

        int movingItems = 0;
        for (int i = 0; i < slots.size(); ++i)
        {
            ItemStack source = original.get(i);
            ItemStack target = i < sorted.size() ? sorted.get(i) : ItemStack.EMPTY;
            if (!source.isEmpty() && !ItemStack.matches(source, target))
            {
                movingItems++;
            }
        }

        // A negative config value is clamped to 0, which skips animation for any move; the default
        // cap is 64. It still returns true because the order changes.
        int maxItems = SydeToConfig.INSTANCE != null ? Math.max(0, SydeToConfig.INSTANCE.maxAnimatedItems) : 64;
        if (movingItems > maxItems)
        {
            return true;
        }

        // targetRemaining counts how many units each target slot still needs from the sources.
        int[] targetRemaining = new int[slots.size()];
        for (int i = 0; i < slots.size(); ++i)
        {
            ItemStack target = i < sorted.size() ? sorted.get(i) : ItemStack.EMPTY;
            targetRemaining[i] = target.isEmpty() ? 0 : target.getCount();
        }

        for (int sourceIndex = 0; sourceIndex < slots.size(); ++sourceIndex)
        {
            ItemStack source = original.get(sourceIndex);
            if (source.isEmpty())
            {
                continue;
            }

            // Units first stay in their own slot when the target there is the same item with the
            // same components, so a stack that stays does not fly. Example: a source of 40 X with
            // target 64 X in the same slot keeps all 40, and that target still needs 24.
            int remaining = source.getCount();
            if (sourceIndex < sorted.size())
            {
                ItemStack sameSlotTarget = sorted.get(sourceIndex);
                if (!sameSlotTarget.isEmpty() && ItemStack.isSameItemSameComponents(source, sameSlotTarget))
                {
                    int kept = Math.min(remaining, targetRemaining[sourceIndex]);
                    remaining -= kept;
                    targetRemaining[sourceIndex] -= kept;
                }
            }

            // Any remainder fills the earliest matching targets that still need units, in slot
            // order.
            for (int targetIndex = 0; targetIndex < slots.size() && remaining > 0; ++targetIndex)
            {
                if (targetIndex >= sorted.size() || targetRemaining[targetIndex] <= 0)
                {
                    continue;
                }

                ItemStack target = sorted.get(targetIndex);
                if (target.isEmpty() || !ItemStack.isSameItemSameComponents(source, target))
                {
                    continue;
                }

                int moved = Math.min(remaining, targetRemaining[targetIndex]);
                if (moved <= 0)
                {
                    continue;
                }

                // Units whose target is their own slot are not drawn moving.
                if (targetIndex != sourceIndex && !externalInventoryAnimator)
                {
                    Slot sourceSlot = slots.get(sourceIndex);
                    Slot targetSlot = slots.get(targetIndex);
                    ItemStack flyingStack = source.copy();
                    flyingStack.setCount(moved);
                    ItemAnimationManager.addMovement(
                            flyingStack,
                            guiLeft + sourceSlot.x,
                            guiTop + sourceSlot.y,
                            guiLeft + targetSlot.x,
                            guiTop + targetSlot.y,
                            duration
                    );
                    // The source slot is hidden for the animation so its item looks lifted out.
                    ItemAnimationManager.hideSlotDuringAnimation(sourceSlot, duration);

                    ItemStack originalTarget = original.get(targetIndex);
                    // The target is hidden only if it started empty or held a different item; a
                    // target already holding the same item stays visible.
                    if (originalTarget.isEmpty() || !ItemStack.isSameItemSameComponents(originalTarget, target))
                    {
                        ItemAnimationManager.hideSlotDuringAnimation(targetSlot, duration);
                    }
                }

                remaining -= moved;
                targetRemaining[targetIndex] -= moved;
            }
        }

        return true;
    }

    /**
     * Matches each favorite player-inventory slot in the sorted zone that has room against
     * movableStacks in list order. Matched units are taken out of those stacks by shrinking them,
     * and each transfer is animated from the paired source slot. This relies on movableStacks[i]
     * belonging to nonEmptySourceSlots[i], which holds only while no stack has been removed from
     * the list.
     */
    private static boolean consumeFavoriteMergesForPreview(AbstractContainerScreen<?> screen, InventorySorter.SortZone zone, List<Slot> movableSlots, List<ItemStack> movableStacks, long duration)
    {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null || movableStacks.isEmpty())
        {
            return false;
        }

        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) screen;
        int guiLeft = accessor.getLeftPos();
        int guiTop = accessor.getTopPos();
        List<Slot> nonEmptySourceSlots = new ArrayList<>();
        for (Slot slot : movableSlots)
        {
            if (!slot.getItem().isEmpty())
            {
                nonEmptySourceSlots.add(slot);
            }
        }

        boolean animated = false;
        for (Slot favoriteSlot : screen.getMenu().slots)
        {
            if (!FavoriteSlotManager.isFavorite(screen, favoriteSlot) || favoriteSlot.container != minecraft.player.getInventory())
            {
                continue;
            }

            int inventoryIndex = favoriteSlot.getContainerSlot();
            // Hotbar favorites use inventory indices 0 to 8 and main-inventory favorites use 9 to
            // 35; the CONTAINER zone never matches, so only player zones fill favorites.
            boolean sameZone = (zone == InventorySorter.SortZone.HOTBAR && inventoryIndex >= 0 && inventoryIndex < 9)
                    || (zone == InventorySorter.SortZone.MAIN_INVENTORY && inventoryIndex >= 9 && inventoryIndex < 36);
            if (!sameZone)
            {
                continue;
            }

            ItemStack favorite = favoriteSlot.getItem();
            if (favorite.isEmpty())
            {
                continue;
            }

            // Example: a favorite holding 50 of a 64 stack has room for 14, so a matching stack of
            // 20 gives 14 and keeps 6.
            int remainingSpace = favorite.getMaxStackSize() - favorite.getCount();
            if (remainingSpace <= 0)
            {
                continue;
            }

            for (int i = 0; i < movableStacks.size() && remainingSpace > 0; ++i)
            {
                ItemStack movable = movableStacks.get(i);
                if (movable.isEmpty() || !ItemStack.isSameItemSameComponents(favorite, movable))
                {
                    continue;
                }

                int moved = Math.min(remainingSpace, movable.getCount());
                if (moved <= 0)
                {
                    continue;
                }

                // Without a paired slot the units are still consumed, just without animation.
                Slot sourceSlot = i < nonEmptySourceSlots.size() ? nonEmptySourceSlots.get(i) : null;
                if (sourceSlot != null && !InventoryAnimationCompatibility.hasExternalInventoryAnimator())
                {
                    ItemStack flyingStack = movable.copy();
                    flyingStack.setCount(moved);
                    ItemAnimationManager.addMovement(
                            flyingStack,
                            guiLeft + sourceSlot.x,
                            guiTop + sourceSlot.y,
                            guiLeft + favoriteSlot.x,
                            guiTop + favoriteSlot.y,
                            duration
                    );
                    ItemAnimationManager.hideSlotDuringAnimation(sourceSlot, duration);
                    animated = true;
                }

                // shrink changes the caller's list entries in place, and stacks that reach zero
                // are removed by the caller afterwards.
                movable.shrink(moved);
                remainingSpace -= moved;
            }
        }

        return animated;
    }

    /**
     * Collects a zone's slots in menu order, which is the order the sorted stacks are laid into;
     * special slots, creative equipment slots and favorites are always left out.
     */
    public static List<Slot> getZoneSlots(AbstractContainerScreen<?> screen, InventorySorter.SortZone zone)
    {
        Minecraft minecraft = Minecraft.getInstance();
        List<Slot> result = new ArrayList<>();
        if (minecraft.player == null)
        {
            return result;
        }

        for (Slot slot : screen.getMenu().slots)
        {
            if (isSpecialSlot(slot) || isCreativeEquipmentSlot(screen, slot) || FavoriteSlotManager.isFavorite(screen, slot))
            {
                continue;
            }

            int containerSlot = slot.getContainerSlot();
            // The creative screen is handled on its own branch, which ends in continue. The hotbar
            // needs own-inventory indices 0 to 8, and the main inventory needs the inventory tab
            // open with indices 9 to 35.
            if (screen instanceof CreativeModeInventoryScreen creativeScreen)
            {
                if (zone == InventorySorter.SortZone.HOTBAR)
                {
                    if (containerSlot >= 0 && containerSlot < 9 && slot.container == minecraft.player.getInventory())
                    {
                        result.add(slot);
                    }
                }
                else if (zone == InventorySorter.SortZone.MAIN_INVENTORY && creativeScreen.isInventoryOpen() && containerSlot >= 9 && containerSlot < 36)
                {
                    result.add(slot);
                }
                continue;
            }

            // Elsewhere, player-inventory indices 0 to 8 form the hotbar and 9 to 35 the main
            // inventory.
            boolean playerInventory = slot.container == minecraft.player.getInventory();
            if (playerInventory)
            {
                if (zone == InventorySorter.SortZone.HOTBAR && containerSlot >= 0 && containerSlot < 9)
                {
                    result.add(slot);
                }
                else if (zone == InventorySorter.SortZone.MAIN_INVENTORY && containerSlot >= 9 && containerSlot < 36)
                {
                    result.add(slot);
                }
            }
            else if (zone == InventorySorter.SortZone.CONTAINER && !isBlockedMachineMenu(screen.getMenu()) && InventorySorter.isGeneralStorageSlot(slot))
            {
                result.add(slot);
            }
        }

        return result;
    }

    /**
     * Crafting grid and result slots are special, as are player-inventory slots whose index lies
     * outside 0 to 35.
     */
    private static boolean isSpecialSlot(Slot slot)
    {
        if (slot.container instanceof CraftingContainer || slot.container instanceof ResultContainer)
        {
            return true;
        }

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null)
        {
            return false;
        }

        if (slot.container == minecraft.player.getInventory())
        {
            int index = slot.getContainerSlot();
            return index < 0 || index >= 36;
        }

        return false;
    }

    /**
     * Applies only to the open creative inventory tab. With no player every slot counts, and
     * besides out-of-range inventory indices, any slot placed above y 80 in the screen is
     * excluded.
     */
    private static boolean isCreativeEquipmentSlot(AbstractContainerScreen<?> screen, Slot slot)
    {
        if (!(screen instanceof CreativeModeInventoryScreen creativeScreen) || !creativeScreen.isInventoryOpen())
        {
            return false;
        }

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null)
        {
            return true;
        }

        if (slot.container == minecraft.player.getInventory())
        {
            int index = slot.getContainerSlot();
            if (index < 0 || index >= 36)
            {
                return true;
            }
        }

        return slot.y < 80;
    }

    /**
     * Follows the same rules as getZoneSlots but for one slot, returning null when it belongs to
     * no zone. It does not check blocked machine menus; handleSortInput does that before calling
     * it.
     */
    private static InventorySorter.SortZone determineZone(Slot slot, AbstractContainerScreen<?> screen)
    {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null || isSpecialSlot(slot) || isCreativeEquipmentSlot(screen, slot))
        {
            return null;
        }

        int containerSlot = slot.getContainerSlot();
        if (screen instanceof CreativeModeInventoryScreen creativeScreen)
        {
            if (containerSlot >= 0 && containerSlot < 9 && slot.container == minecraft.player.getInventory())
            {
                return InventorySorter.SortZone.HOTBAR;
            }
            if (creativeScreen.isInventoryOpen() && containerSlot >= 9 && containerSlot < 36)
            {
                return InventorySorter.SortZone.MAIN_INVENTORY;
            }
            return null;
        }

        if (slot.container == minecraft.player.getInventory())
        {
            if (containerSlot >= 0 && containerSlot < 9)
            {
                return InventorySorter.SortZone.HOTBAR;
            }
            if (containerSlot >= 9 && containerSlot < 36)
            {
                return InventorySorter.SortZone.MAIN_INVENTORY;
            }
            return null;
        }

        return InventorySorter.isGeneralStorageSlot(slot) ? InventorySorter.SortZone.CONTAINER : null;
    }

    /**
     * Menus listed here never have their own slots sorted, even when a slot passes the general
     * storage check.
     */
    private static boolean isBlockedMachineMenu(AbstractContainerMenu menu)
    {
        return menu instanceof AbstractFurnaceMenu
            || menu instanceof BrewingStandMenu
            || menu instanceof CraftingMenu
            || menu instanceof AnvilMenu
            || menu instanceof GrindstoneMenu
            || menu instanceof SmithingMenu
            || menu instanceof StonecutterMenu
            || menu instanceof LoomMenu
            || menu instanceof EnchantmentMenu
            || menu instanceof MerchantMenu
            || menu instanceof BeaconMenu;
    }
}
