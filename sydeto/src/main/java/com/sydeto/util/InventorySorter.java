/*
 * Sorts the slots of a player's open menu in place. A call to sortZone picks the hotbar, the rest
 * of the player inventory, or a storage container's slots. It tops up favourite slots, merges
 * equal stacks, orders the stacks with a multi-key comparator, writes them back and broadcasts the
 * menu. The comparator puts vanilla items first, then other namespaces by name, then a category
 * worked out from components, item classes, tags and path substrings, then per-category keys such
 * as material strength, colour or mineral. Items in the catch-all category fall back on a
 * creative-tab order cache that is rebuilt before each sort, and the same category also picks the
 * preview colour.
 */
package com.sydeto.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.LoomMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.equipment.Equippable;

/**
 * Holds only static members, and its static caches are shared by every caller.
 */
public final class InventorySorter {

    /**
     * Category numbers are the main sort key after the namespace, so COMBAT (0) lands first and
     * OTHER (10) lands last; getVisualGroupColor switches on the same values.
     */
    private static final int COMBAT = 0;
    private static final int TOOLS_UTILITIES = 1;
    private static final int FOOD_DRINKS = 2;
    private static final int INGREDIENTS = 3;
    private static final int BUILDING_BLOCKS = 4;
    private static final int COLORED_BLOCKS = 5;
    private static final int NATURAL_BLOCKS = 6;
    private static final int FUNCTIONAL_BLOCKS = 7;
    private static final int REDSTONE_BLOCKS = 8;
    private static final int SPAWN_EGGS = 9;
    private static final int OTHER = 10;

    private InventorySorter() {
    }

    /**
     * HOTBAR means player-inventory container indices 0 to 8, MAIN_INVENTORY means 9 to 35, and
     * CONTAINER means the open menu's non-player storage slots.
     */
    public enum SortZone {
        HOTBAR,
        MAIN_INVENTORY,
        CONTAINER
    }

    /**
     * Both maps go from item id to a creative-tab position and are filled only by
     * rebuildCreativeOrderCache; the own-mod map counts only items found in a tab of their own
     * namespace.
     */
    private static final Map<Identifier, Integer> CREATIVE_GLOBAL_ORDER = new HashMap<>();
    private static final Map<Identifier, Integer> CREATIVE_OWN_MOD_ORDER = new HashMap<>();

    /**
     * The player-inventory zones are allowed under any non-null menu; only CONTAINER depends on
     * the menu type.
     */
    public static boolean canSortMenu(AbstractContainerMenu menu, SortZone zone) {
        if (menu == null || zone == null) return false;
        if (zone != SortZone.CONTAINER) return true;

        return !isFunctionalMenu(menu);
    }

    /**
     * Known vanilla menu classes are tested first, then substrings of the whole lowercased class
     * name, package included, so other menus whose names contain these words also count. The
     * "inventorymenu" token matches the player's own inventory menu, so with no container open the
     * CONTAINER zone never sorts.
     */
    public static boolean isFunctionalMenu(AbstractContainerMenu menu) {
        if (menu == null) return false;

        if (menu instanceof AbstractFurnaceMenu
                || menu instanceof BrewingStandMenu
                || menu instanceof CraftingMenu
                || menu instanceof AnvilMenu
                || menu instanceof GrindstoneMenu
                || menu instanceof SmithingMenu
                || menu instanceof StonecutterMenu
                || menu instanceof LoomMenu
                || menu instanceof EnchantmentMenu) {
            return true;
        }

        // Locale.ROOT keeps the lowercasing the same whatever the default locale is.
        String name = menu.getClass().getName().toLowerCase(Locale.ROOT);

        String[] tokens = {
                "furnace", "smoker", "blastfurnace", "blast_furnace",
                "anvil", "smithing", "grindstone", "brewing", "enchant",
                "crafting", "crafter", "stonecutter", "loom",
                "cartography", "merchant", "beacon", "lectern",
                "horse", "inventorymenu"
        };

        for (String token : tokens) {
            if (name.contains(token)) return true;
        }

        return false;
    }

    /**
     * An empty array makes the merge step return at once and excludes no slot.
     */
    public static void sortZone(Player player, SortZone zone) {
        sortZone(player, zone, new int[0]);
    }

    /**
     * excludedMenuSlots are indices into containerMenu.slots (menu positions, not container
     * indices) and mark favourite slots that stay where they are. The steps are guard checks,
     * creative-order refresh, favourite merge, collect and copy, compact, sort, a placement dry
     * run, then write-back and broadcast.
     */
    public static void sortZone(Player player, SortZone zone, int[] excludedMenuSlots) {
        if (player == null || zone == null || player.containerMenu == null) return;

        // Functional menus are never sorted as containers.
        if (!canSortMenu(player.containerMenu, zone)) return;

        // Creative mode players are skipped.
        if (player.isCreative()) return;

        // Refreshed before every sort so the OTHER category follows the level's current features
        // and registries.
        prepareCreativeOrder(player);

        // Favorite slots stay in place; matching items are merged into them before sorting.
        mergeIntoFavoriteSlots(player, zone, excludedMenuSlots);

        // Favourites and crafting/result slots are left out, and the list keeps menu order, which
        // decides which slot gets which sorted stack.
        List<Slot> targetSlots = getTargetSlots(player, zone, excludedMenuSlots);
        // The favourite merge may already have changed live stacks, so changes are broadcast even
        // when there is nothing left to sort.
        if (targetSlots.isEmpty()) {
            player.containerMenu.broadcastChanges();
            if (player instanceof ServerPlayer serverPlayer) {
                serverPlayer.containerMenu.broadcastFullState();
            }
            return;
        }

        // Copies are taken so that compaction and sorting never touch the live slot stacks before
        // the write-back.
        List<ItemStack> items = new ArrayList<>(targetSlots.size());

        for (Slot slot : targetSlots) {
            if (!slot.getItem().isEmpty()) {
                items.add(slot.getItem().copy());
            }
        }

        if (items.isEmpty()) return;

        // Compaction runs first so the sorted list has as few entries as possible. For example,
        // stone 40 and stone 30 (max 64) become 64 and 6, and any slots beyond the list end are
        // cleared.
        compactItems(items);
        sortStackList(items);

        // Dry run: each slot must accept the stack it would receive, and if any slot refuses, the
        // method returns before any target slot is rewritten.
        for (int i = 0; i < targetSlots.size(); i++) {
            ItemStack candidate = i < items.size() ? items.get(i) : ItemStack.EMPTY;
            if (!candidate.isEmpty() && !targetSlots.get(i).mayPlace(candidate)) {
                return;
            }
        }

        boolean changed = false;

        // Each slot gets its own copy, and slots whose stack already matches in item, count and
        // components are not set, so changed stays false when the order was already right.
        for (int i = 0; i < targetSlots.size(); i++) {
            ItemStack newStack = i < items.size() ? items.get(i).copy() : ItemStack.EMPTY;
            Slot slot = targetSlots.get(i);

            if (!ItemStack.matches(slot.getItem(), newStack)) {
                slot.set(newStack);
                changed = true;
            }
        }

        if (!changed) return;

        // broadcastChanges sends slot differences, and a server player also gets the full menu
        // state resent.
        player.containerMenu.broadcastChanges();
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.containerMenu.broadcastFullState();
        }
    }

    /**
     * For each valid favourite slot in this zone that holds a stack below its maximum, this pulls
     * stacks with the same item and components out of the zone's non-favourite slots, in menu
     * order, until the favourite is full. It grows and shrinks the live stacks directly. For
     * example, a favourite with 50 arrows and sources of 10 and 20 takes all 10, then 4, leaving
     * 16.
     */
    private static void mergeIntoFavoriteSlots(Player player, SortZone zone, int[] excludedMenuSlots) {
        if (excludedMenuSlots == null || excludedMenuSlots.length == 0) return;

        // Favourites are excluded from the sources, so one favourite never drains another.
        List<Slot> sourceSlots = getTargetSlots(player, zone, excludedMenuSlots);
        if (sourceSlots.isEmpty()) return;

        for (int favoriteMenuIndex : excludedMenuSlots) {
            // Indices outside the menu's slot list are skipped without error.
            if (favoriteMenuIndex < 0 || favoriteMenuIndex >= player.containerMenu.slots.size()) continue;

            Slot favoriteSlot = player.containerMenu.slots.get(favoriteMenuIndex);
            // A favourite in another zone is ignored, so a hotbar favourite does not pull from the
            // main inventory while that zone is sorted.
            if (!slotBelongsToZone(player, favoriteSlot, zone)) continue;

            ItemStack favoriteStack = favoriteSlot.getItem();
            if (favoriteStack.isEmpty()) continue;

            int max = favoriteStack.getMaxStackSize();
            if (favoriteStack.getCount() >= max) continue;

            for (Slot sourceSlot : sourceSlots) {
                ItemStack source = sourceSlot.getItem();
                if (source.isEmpty() || !ItemStack.isSameItemSameComponents(favoriteStack, source)) continue;

                // space is worked out again for each source because favouriteStack grows in place,
                // and the loop stops once the favourite is full.
                int space = max - favoriteStack.getCount();
                if (space <= 0) break;

                int moved = Math.min(space, source.getCount());
                favoriteStack.grow(moved);
                source.shrink(moved);
                favoriteSlot.setChanged();
                sourceSlot.setChanged();

                // A drained source is replaced with the EMPTY constant instead of keeping a
                // zero-count stack.
                if (source.isEmpty()) {
                    sourceSlot.set(ItemStack.EMPTY);
                }
            }
        }
    }

    /**
     * Runs the same zone test as getTargetSlots for a single slot, but without the exclusion and
     * special-slot checks; player-inventory indices of 36 and above belong to no zone.
     */
    private static boolean slotBelongsToZone(Player player, Slot slot, SortZone zone) {
        if (slot == null || player == null) return false;

        // Comparing the container by identity with the player's inventory separates player slots
        // from the opened container's slots within one menu.
        boolean playerInventory = slot.container == player.getInventory();
        int index = slot.getContainerSlot();

        if (playerInventory) {
            if (index < 0 || index >= 36) return false;
            if (zone == SortZone.HOTBAR && index < 9) return true;
            if (zone == SortZone.MAIN_INVENTORY && index >= 9) return true;
            return false;
        }

        return zone == SortZone.CONTAINER && !isFunctionalMenu(player.containerMenu) && isGeneralStorageSlot(slot);
    }

    /**
     * Walks the menu slots in order and keeps those in the requested zone, skipping
     * crafting/result slots and excluded menu indices.
     */
    private static List<Slot> getTargetSlots(Player player, SortZone zone, int[] excludedMenuSlots) {
        List<Slot> slots = new ArrayList<>();
        if (player.containerMenu == null) return slots;

        for (int menuIndex = 0; menuIndex < player.containerMenu.slots.size(); menuIndex++) {
            Slot slot = player.containerMenu.slots.get(menuIndex);

            if (isSpecialSlot(slot)) continue;
            if (containsSlot(excludedMenuSlots, menuIndex)) continue;

            boolean playerInventory = slot.container == player.getInventory();
            int index = slot.getContainerSlot();

            if (playerInventory) {
                if (index < 0 || index >= 36) continue;

                if (zone == SortZone.HOTBAR && index < 9) {
                    slots.add(slot);
                } else if (zone == SortZone.MAIN_INVENTORY && index >= 9) {
                    slots.add(slot);
                }

                continue;
            }

            // Container slots count only when the menu is not functional and the slot takes both
            // probe items.
            if (zone == SortZone.CONTAINER
                    && !isFunctionalMenu(player.containerMenu)
                    && isGeneralStorageSlot(slot)) {
                slots.add(slot);
            }
        }

        return slots;
    }

    /**
     * A linear scan, where a null array counts as empty.
     */
    private static boolean containsSlot(int[] slots, int value) {
        if (slots == null) return false;

        for (int slot : slots) {
            if (slot == value) return true;
        }

        return false;
    }

    /**
     * Crafting grid and result slots are skipped everywhere, so sorting never moves items into or
     * out of them.
     */
    private static boolean isSpecialSlot(Slot slot) {
        return slot.container instanceof CraftingContainer
                || slot.container instanceof ResultContainer;
    }

    /**
     * A slot that accepts both stone and a stick is treated as general storage; a slot restricted
     * to particular items usually refuses at least one of the two.
     */
    public static boolean isGeneralStorageSlot(Slot slot) {
        if (slot == null || isSpecialSlot(slot)) return false;

        return slot.mayPlace(new ItemStack(Items.STONE))
                && slot.mayPlace(new ItemStack(Items.STICK));
    }

    /**
     * Changes the stacks in the list, so callers pass copies. Each stackable stack pulls from
     * later stacks with the same item and components up to its maximum; drained entries become
     * EMPTY and are removed at the end. For example, [stone 40, dirt 10, stone 50] becomes [stone
     * 64, dirt 10, stone 26].
     */
    public static void compactItems(List<ItemStack> items) {
        if (items == null || items.size() < 2) return;

        for (int i = 0; i < items.size(); i++) {
            ItemStack first = items.get(i);
            if (first.isEmpty() || !first.isStackable()) continue;

            int max = first.getMaxStackSize();

            // The inner loop ends as soon as first is full.
            for (int j = i + 1; j < items.size() && first.getCount() < max; j++) {
                ItemStack second = items.get(j);

                if (second.isEmpty() || !second.isStackable()) continue;
                if (!ItemStack.isSameItemSameComponents(first, second)) continue;

                int amount = Math.min(max - first.getCount(), second.getCount());
                first.grow(amount);
                second.shrink(amount);

                if (second.isEmpty()) {
                    items.set(j, ItemStack.EMPTY);
                }
            }
        }

        // Removal waits until after both loops so the indices i and j do not shift during
        // iteration.
        items.removeIf(ItemStack::isEmpty);
    }

    /**
     * Keys in order are vanilla first, modded namespace by name, category, then category-specific
     * keys, then full id and larger count first. For example, diamond_sword and iron_sword are
     * both COMBAT with strengths 1001 and 1002, so the diamond one comes first.
     */
    public static void sortStackList(List<ItemStack> items) {
        if (items == null || items.size() < 2) return;

        Comparator<ItemStack> comparator = (a, b) -> {
            int c;

            c = Integer.compare(getNamespacePriority(a), getNamespacePriority(b));
            if (c != 0) return c;

            String namespaceA = getId(a).getNamespace();
            String namespaceB = getId(b).getNamespace();

            // This compares only modded items; when A is vanilla, B is too, because the namespace
            // priorities were already equal.
            if (!"minecraft".equals(namespaceA)) {
                c = namespaceA.compareToIgnoreCase(namespaceB);
                if (c != 0) return c;
            }

            int ca = getItemCategoryPriority(a);
            int cb = getItemCategoryPriority(b);

            c = Integer.compare(ca, cb);
            if (c != 0) return c;

            // Strength comes first, then more remaining durability, then higher maximum
            // durability; b and a are swapped so that larger values sort first.
            if (ca == COMBAT || ca == TOOLS_UTILITIES) {
                c = Integer.compare(getEquipmentStrengthPriority(a), getEquipmentStrengthPriority(b));
                if (c != 0) return c;

                c = Integer.compare(getRemainingDurability(b), getRemainingDurability(a));
                if (c != 0) return c;

                c = Integer.compare(getMaxDurability(b), getMaxDurability(a));
                if (c != 0) return c;
            }

            // Family and then variant keys; the variant key is 0 for every category except
            // coloured and natural blocks.
            if (ca == FOOD_DRINKS
                    || ca == FUNCTIONAL_BLOCKS
                    || ca == REDSTONE_BLOCKS
                    || ca == SPAWN_EGGS
                    || ca == BUILDING_BLOCKS
                    || ca == COLORED_BLOCKS
                    || ca == NATURAL_BLOCKS
                    || ca == INGREDIENTS) {
                c = Integer.compare(getCategoryFamilyPriority(a, ca), getCategoryFamilyPriority(b, cb));
                if (c != 0) return c;

                c = Integer.compare(getCategoryVariantPriority(a, ca), getCategoryVariantPriority(b, cb));
                if (c != 0) return c;
            }

            // Minerals (priority below 1000) come before other ingredients, then they order by
            // mineral and then by form. For example, gold_ingot (3) comes before iron_block (4,
            // form 0), which comes before iron_ingot (4, form 1) and raw_iron (4, form 4).
            if (ca == INGREDIENTS) {
                int ma = getMineralPriority(a);
                int mb = getMineralPriority(b);
                boolean mineralA = ma < 1000;
                boolean mineralB = mb < 1000;

                if (mineralA != mineralB) return mineralA ? -1 : 1;

                if (mineralA) {
                    c = Integer.compare(ma, mb);
                    if (c != 0) return c;

                    c = Integer.compare(getMineralFormPriority(a), getMineralFormPriority(b));
                    if (c != 0) return c;
                }
            }

            // Items in the catch-all category fall back on creative-tab position.
            if (ca == OTHER) {
                c = Integer.compare(getCreativeOrder(a), getCreativeOrder(b));
                if (c != 0) return c;
            }

            // The full id, namespace included, is compared case-insensitively, and equal items
            // then put the larger count first.
            c = getId(a).toString().compareToIgnoreCase(getId(b).toString());
            if (c != 0) return c;

            return Integer.compare(b.getCount(), a.getCount());
        };

        items.sort(comparator);
    }

    /**
     * Asks the creative tabs to rebuild their contents for the level's enabled features and
     * registries, then rebuilds the order caches. Any RuntimeException is swallowed, and sorting
     * goes on with the caches as they stand. It is synchronized on the class, so concurrent
     * rebuilds run one after another.
     */
    public static synchronized void prepareCreativeOrder(Player player) {
        if (player == null || player.level() == null) return;

        try {
            CreativeModeTabs.tryRebuildTabContents(
                    player.level().enabledFeatures(),
                    false,
                    player.level().registryAccess()
            );

            rebuildCreativeOrderCache();
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Skips the search tab and the hotbar and inventory tab types, and walks every other tab's
     * display items in tab order. Only the first position of each id is kept.
     */
    private static synchronized void rebuildCreativeOrderCache() {
        CREATIVE_GLOBAL_ORDER.clear();
        CREATIVE_OWN_MOD_ORDER.clear();

        int global = 0;
        int ownMod = 0;

        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            if (tab == null || tab == CreativeModeTabs.searchTab()) continue;
            if (tab.getType() == CreativeModeTab.Type.HOTBAR || tab.getType() == CreativeModeTab.Type.INVENTORY) continue;

            Identifier tabId = BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab);
            // A tab with no registry key is treated as a vanilla tab.
            String tabNamespace = tabId != null ? tabId.getNamespace() : "minecraft";

            for (ItemStack stack : tab.getDisplayItems()) {
                if (stack == null || stack.isEmpty()) continue;

                Identifier itemId = getId(stack);

                // The counter goes up even when the id is already present, so positions have gaps
                // but keep their relative order.
                CREATIVE_GLOBAL_ORDER.putIfAbsent(itemId, global++);

                if (tabNamespace.equals(itemId.getNamespace())) {
                    CREATIVE_OWN_MOD_ORDER.putIfAbsent(itemId, ownMod++);
                }
            }
        }
    }

    /**
     * Uses three bands: an own-mod position, then 1,000,000 plus the global position, then
     * 2,000,000 plus the raw registry id. For example, own position 5 gives 5, global-only
     * position 300 gives 1,000,300, and an item in no tab with registry id 1200 gives 2,001,200.
     */
    private static int getCreativeOrder(ItemStack stack) {
        Identifier id = getId(stack);

        Integer own = CREATIVE_OWN_MOD_ORDER.get(id);
        if (own != null) return own;

        Integer global = CREATIVE_GLOBAL_ORDER.get(id);
        if (global != null) return 1_000_000 + global;

        return 2_000_000 + BuiltInRegistries.ITEM.getId(stack.getItem());
    }

    private static int getNamespacePriority(ItemStack stack) {
        return "minecraft".equals(getId(stack).getNamespace()) ? 0 : 1;
    }

    private static Identifier getId(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem());
    }

    private static String getPath(ItemStack stack) {
        return getId(stack).getPath();
    }

    /**
     * The first matching test wins, so the order of the checks decides the category. Explicit
     * minerals, dyes and the milk bucket are settled first; for example, emerald_block becomes
     * INGREDIENTS instead of BUILDING_BLOCKS, and iron_block passes isMineral before the
     * block-item branch. diamond_sword has a mineral family but no mineral form, so it falls
     * through to COMBAT.
     */
    private static int getItemCategoryPriority(ItemStack stack) {
        String p = getPath(stack);

        if (isExplicitVanillaMineral(stack)) return INGREDIENTS;
        if (isExplicitVanillaDye(stack)) return COLORED_BLOCKS;
        if (stack.is(Items.MILK_BUCKET)) return FOOD_DRINKS;
        if (isMineral(stack)) return INGREDIENTS;

        if (isCombat(stack, p)) return COMBAT;
        if (p.endsWith("_horse_armor") || p.endsWith("_nautilus_armor") || p.contains("spear")) return COMBAT;

        if (isToolUtility(stack, p)) return TOOLS_UTILITIES;
        if (isFoodDrink(stack, p)) return FOOD_DRINKS;
        if (p.endsWith("_spawn_egg")) return SPAWN_EGGS;
        if (isDyeItem(p)) return COLORED_BLOCKS;
        if (p.endsWith("_harness")) return COLORED_BLOCKS;

        // For block items, redstone is tested before functional, so redstone_torch becomes
        // REDSTONE_BLOCKS even though "torch" would also match the functional list.
        if (stack.getItem() instanceof BlockItem) {
            if (isRedstoneBlock(p)) return REDSTONE_BLOCKS;
            if (isColoredBlock(p)) return COLORED_BLOCKS;
            if (isNaturalBlock(p)) return NATURAL_BLOCKS;
            if (isFunctionalBlock(p)) return FUNCTIONAL_BLOCKS;

            return BUILDING_BLOCKS;
        }

        // Plant items that are not blocks, such as wheat or any _seeds item, are grouped with
        // natural blocks.
        if (isNaturalPlantItem(p)) return NATURAL_BLOCKS;

        if (isIngredient(stack, p)) return INGREDIENTS;

        return OTHER;
    }

    /**
     * These four are forced into INGREDIENTS before any other test.
     */
    private static boolean isExplicitVanillaMineral(ItemStack stack) {
        return stack.is(Items.EMERALD)
                || stack.is(Items.EMERALD_BLOCK)
                || stack.is(Items.QUARTZ)
                || stack.is(Items.AMETHYST_SHARD);
    }

    /**
     * Exact vanilla dye items are forced into COLORED_BLOCKS before the combat and tool tests.
     */
    private static boolean isExplicitVanillaDye(ItemStack stack) {
        return stack.is(Items.WHITE_DYE)
                || stack.is(Items.ORANGE_DYE)
                || stack.is(Items.MAGENTA_DYE)
                || stack.is(Items.LIGHT_BLUE_DYE)
                || stack.is(Items.YELLOW_DYE)
                || stack.is(Items.LIME_DYE)
                || stack.is(Items.PINK_DYE)
                || stack.is(Items.GRAY_DYE)
                || stack.is(Items.LIGHT_GRAY_DYE)
                || stack.is(Items.CYAN_DYE)
                || stack.is(Items.PURPLE_DYE)
                || stack.is(Items.BLUE_DYE)
                || stack.is(Items.BROWN_DYE)
                || stack.is(Items.GREEN_DYE)
                || stack.is(Items.RED_DYE)
                || stack.is(Items.BLACK_DYE);
    }

    /**
     * True for a weapon component, an equippable that goes in a head, chest, legs or feet slot,
     * the listed ranged or melee item classes, the weapon and armour tags, or path substrings.
     */
    private static boolean isCombat(ItemStack s, String p) {
        if (s.get(DataComponents.WEAPON) != null) return true;

        Equippable equippable = s.get(DataComponents.EQUIPPABLE);
        if (equippable != null) {
            EquipmentSlot slot = equippable.slot();
            if (slot == EquipmentSlot.HEAD
                    || slot == EquipmentSlot.CHEST
                    || slot == EquipmentSlot.LEGS
                    || slot == EquipmentSlot.FEET) {
                return true;
            }
        }

        if (s.getItem() instanceof BowItem
                || s.getItem() instanceof CrossbowItem
                || s.getItem() instanceof TridentItem
                || s.getItem() instanceof MaceItem
                || s.getItem() instanceof ShieldItem) {
            return true;
        }

        return s.is(ItemTags.SWORDS)
                || s.is(ItemTags.BOW_ENCHANTABLE)
                || s.is(ItemTags.CROSSBOW_ENCHANTABLE)
                || s.is(ItemTags.HEAD_ARMOR)
                || s.is(ItemTags.CHEST_ARMOR)
                || s.is(ItemTags.LEG_ARMOR)
                || s.is(ItemTags.FOOT_ARMOR)
                || p.endsWith("bow")
                || containsAny(p, "sword", "spear", "trident", "mace", "shield", "crossbow", "arrow", "horse_armor", "nautilus_armor");
    }

    /**
     * True for a tool component, the listed tool classes, the tool tags, path substrings, boats
     * and rafts, or any bucket except milk_bucket.
     */
    private static boolean isToolUtility(ItemStack s, String p) {
        if (s.get(DataComponents.TOOL) != null) return true;

        if (s.getItem() instanceof AxeItem
                || s.getItem() instanceof ShovelItem
                || s.getItem() instanceof HoeItem
                || s.getItem() instanceof ShearsItem
                || s.getItem() instanceof FishingRodItem
                || s.getItem() instanceof BrushItem) {
            return true;
        }

        if (s.is(ItemTags.AXES)
                || s.is(ItemTags.PICKAXES)
                || s.is(ItemTags.SHOVELS)
                || s.is(ItemTags.HOES)) {
            return true;
        }

        return containsAny(p, "pickaxe", "shears", "fishing_rod", "flint_and_steel", "brush", "compass",
                "clock", "spyglass", "lead", "name_tag", "saddle", "elytra", "firework_rocket", "map", "minecart")
                || (p.contains("bucket") && !p.equals("milk_bucket"))
                || isBoatOrRaft(p);
    }

    /**
     * True when the stack has a food or potion-contents component, or its path contains one of the
     * drink or dish names.
     */
    private static boolean isFoodDrink(ItemStack s, String p) {
        return s.getComponents().has(DataComponents.FOOD)
                || s.getComponents().has(DataComponents.POTION_CONTENTS)
                || containsAny(p, "milk_bucket", "honey_bottle", "potion", "stew", "soup");
    }

    /**
     * Only reached for items that are not blocks and matched no earlier test, and matched by path
     * substring.
     */
    private static boolean isIngredient(ItemStack s, String p) {
        return containsAny(p,
                "stick", "string", "feather", "leather", "paper", "book", "bone", "bone_meal",
                "gunpowder", "blaze_rod", "blaze_powder", "ghast_tear", "spider_eye", "fermented_spider_eye",
                "slime_ball", "magma_cream", "ender_pearl", "ender_eye", "phantom_membrane", "rabbit_hide",
                "rabbit_foot", "scute", "armadillo_scute", "prismarine_shard", "prismarine_crystals",
                "nautilus_shell", "echo_shard", "disc_fragment", "nether_star", "dragon_breath", "glow_ink_sac",
                "ink_sac", "sugar", "bowl", "brick", "clay_ball", "glass_bottle", "experience_bottle",
                "firework_star", "firework_rocket", "smithing_template", "pottery_sherd", "nether_brick"
        );
    }

    /**
     * Needs both a mineral family and a mineral form, so diamond_ore qualifies and diamond_sword
     * does not.
     */
    private static boolean isMineral(ItemStack s) {
        String p = getPath(s);
        return getMineralPriority(s) < 1000 && isMineralForm(p);
    }

    /**
     * The first matching substring wins in the listed order, and 1000 means no mineral. For
     * example, deepslate_gold_ore gives 3 and netherite_ingot gives 0.
     */
    private static int getMineralPriority(ItemStack s) {
        String p = getPath(s);

        if (p.contains("netherite") || p.equals("ancient_debris")) return 0;
        if (p.contains("diamond")) return 1;
        if (p.contains("emerald")) return 2;
        if (p.contains("gold")) return 3;
        if (p.contains("iron")) return 4;
        if (p.contains("copper")) return 5;
        if (p.contains("lapis")) return 6;
        if (p.equals("quartz")) return 7;
        if (p.equals("amethyst_shard")) return 8;
        if (p.contains("redstone")) return 9;
        if (p.contains("coal")) return 10;

        return 1000;
    }

    /**
     * Any _block or deepslate_ path passes, so the family test in isMineral does most of the
     * narrowing.
     */
    private static boolean isMineralForm(String p) {
        return p.endsWith("_block")
                || p.endsWith("_ingot")
                || p.endsWith("_nugget")
                || p.startsWith("raw_")
                || p.endsWith("_ore")
                || p.startsWith("deepslate_")
                || p.equals("diamond")
                || p.equals("emerald")
                || p.equals("emerald_block")
                || p.equals("lapis_lazuli")
                || p.equals("quartz")
                || p.equals("amethyst_shard")
                || p.equals("redstone")
                || p.equals("coal")
                || p.equals("charcoal")
                || p.equals("netherite_scrap")
                || p.equals("ancient_debris");
    }

    /**
     * The order within one mineral is block 0, ingot or gem 1, nugget 2, raw block 3, raw 4, ore
     * 5, other 6. The raw checks come before the general _block check so raw_iron_block gets 3
     * instead of 0.
     */
    private static int getMineralFormPriority(ItemStack s) {
        String p = getPath(s);

        if (p.startsWith("raw_") && p.endsWith("_block")) return 3;
        if (p.startsWith("raw_")) return 4;
        if (p.endsWith("_ore") || p.startsWith("deepslate_") || p.equals("ancient_debris")) return 5;
        if (p.endsWith("_block")) return 0;
        if (p.endsWith("_ingot") || p.equals("diamond") || p.equals("emerald") || p.equals("lapis_lazuli")
                || p.equals("quartz") || p.equals("amethyst_shard") || p.equals("redstone") || p.equals("coal")
                || p.equals("charcoal") || p.equals("netherite_scrap")) return 1;
        if (p.endsWith("_nugget")) return 2;

        return 6;
    }

    /**
     * Result is type times 100 plus material, where the type word is checked before the material.
     * crossbow is tested before bow and pickaxe before axe because the shorter words are
     * substrings of the longer ones. For example, netherite_pickaxe gives 5000 and wooden_axe
     * gives 5107; unmatched paths use type 90 and material 20.
     */
    private static int getEquipmentStrengthPriority(ItemStack s) {
        String p = getPath(s);

        int type = 90;
        if (p.contains("mace")) type = 0;
        else if (p.contains("sword")) type = 10;
        else if (p.contains("spear")) type = 15;
        else if (p.contains("trident")) type = 20;
        else if (p.contains("crossbow")) type = 31;
        else if (p.contains("bow")) type = 30;
        else if (p.contains("helmet")) type = 40;
        else if (p.contains("chestplate")) type = 41;
        else if (p.contains("leggings")) type = 42;
        else if (p.contains("boots")) type = 43;
        else if (p.contains("shield")) type = 44;
        else if (p.contains("horse_armor")) type = 45;
        else if (p.contains("nautilus_armor")) type = 46;
        else if (p.contains("pickaxe")) type = 50;
        else if (p.contains("axe")) type = 51;
        else if (p.contains("shovel")) type = 52;
        else if (p.contains("hoe")) type = 53;

        int material = 20;
        if (p.contains("netherite")) material = 0;
        else if (p.contains("diamond")) material = 1;
        else if (p.contains("iron")) material = 2;
        else if (p.contains("copper")) material = 3;
        else if (p.contains("chainmail")) material = 4;
        else if (p.contains("gold")) material = 5;
        else if (p.contains("stone")) material = 6;
        else if (p.contains("wooden") || p.contains("wood")) material = 7;
        else if (p.contains("leather")) material = 8;

        return type * 100 + material;
    }

    /**
     * Items that cannot be damaged count as Integer.MAX_VALUE, so they sort ahead of damaged items
     * of equal strength; Math.max keeps the value from going below 0.
     */
    private static int getRemainingDurability(ItemStack s) {
        return s.isDamageableItem() ? Math.max(0, s.getMaxDamage() - s.getDamageValue()) : Integer.MAX_VALUE;
    }

    /**
     * Items that cannot be damaged give 0 and so sort last on the descending maximum-durability
     * key.
     */
    private static int getMaxDurability(ItemStack s) {
        return s.isDamageableItem() ? s.getMaxDamage() : 0;
    }

    /**
     * Unlike isExplicitVanillaDye, this tests only the path, so any namespace with these dye paths
     * matches.
     */
    private static boolean isDyeItem(String p) {
        return p.equals("white_dye")
                || p.equals("orange_dye")
                || p.equals("magenta_dye")
                || p.equals("light_blue_dye")
                || p.equals("yellow_dye")
                || p.equals("lime_dye")
                || p.equals("pink_dye")
                || p.equals("gray_dye")
                || p.equals("light_gray_dye")
                || p.equals("cyan_dye")
                || p.equals("purple_dye")
                || p.equals("blue_dye")
                || p.equals("brown_dye")
                || p.equals("green_dye")
                || p.equals("red_dye")
                || p.equals("black_dye");
    }

    /**
     * Matched by plain substring, so all glazed and plain terracotta already hit "terracotta".
     */
    private static boolean isColoredBlock(String p) {
        return containsAny(p,
                "_wool", "_carpet", "concrete", "terracotta", "stained_glass",
                "stained_glass_pane", "_bed", "_banner", "_candle", "shulker_box",
                "_harness"
        ) || p.contains("glazed_terracotta");
    }

    /**
     * Exact names plus any _seeds suffix.
     */
    private static boolean isNaturalPlantItem(String p) {
        return p.equals("wheat")
                || p.equals("nether_wart")
                || p.equals("sugar_cane")
                || p.equals("bamboo")
                || p.equals("kelp")
                || p.equals("seagrass")
                || p.endsWith("_seeds")
                || p.equals("seeds");
    }

    /**
     * A wider plant test used only by getNaturalSortPriority.
     */
    private static boolean isPlantLikeNatural(String p) {
        return isNaturalPlantItem(p)
                || containsAny(p, "sapling", "propagule", "flower", "tulip", "orchid", "poppy",
                "dandelion", "allium", "daisy", "cornflower", "lily", "azalea", "moss",
                "vine", "fern", "bush", "cactus", "sugar_cane", "bamboo", "mushroom",
                "fungus", "roots", "leaves", "chorus_flower", "chorus_plant", "dry_grass",
                "leaf_litter");
    }

    /**
     * The second key inside a category. Coloured blocks use the colour index, building blocks use
     * shape, and natural blocks use family; non-mineral ingredients get 0 to 5, and minerals get 0
     * here so the later mineral keys order them.
     */
    private static int getCategoryFamilyPriority(ItemStack stack, int category) {
        String p = getPath(stack);

        if (category == COLORED_BLOCKS) {
            return getColorPriority(p);
        }

        if (category == BUILDING_BLOCKS) {
            return getBlockShapePriority(stack);
        }

        if (category == NATURAL_BLOCKS) {
            return getNaturalFamilyPriority(p);
        }

        // First match wins; for example, cooked_beef gives 2, golden_apple gives 4 and
        // golden_carrot gives 5.
        if (category == FOOD_DRINKS) {
            if (containsAny(p, "potion", "milk_bucket", "honey_bottle")) return 0;
            if (containsAny(p, "stew", "soup")) return 1;
            if (containsAny(p, "beef", "porkchop", "mutton", "chicken", "rabbit")) return 2;
            if (containsAny(p, "cod", "salmon", "tropical_fish", "pufferfish")) return 3;
            if (containsAny(p, "apple", "melon", "berry", "chorus_fruit")) return 4;
            if (containsAny(p, "carrot", "potato", "beetroot")) return 5;
            if (containsAny(p, "bread", "cookie", "cake", "pie")) return 6;
            return 7;
        }

        // blast_furnace gives 1 through "furnace", and ender_chest gives 2 through "chest".
        if (category == FUNCTIONAL_BLOCKS) {
            if (containsAny(p, "crafting_table", "stonecutter", "smithing_table", "anvil", "grindstone",
                    "loom", "cartography_table", "fletching_table")) return 0;
            if (containsAny(p, "furnace", "smoker", "blast_furnace", "brewing_stand")) return 1;
            if (containsAny(p, "chest", "barrel", "shulker", "shelf")) return 2;
            if (containsAny(p, "enchanting_table", "bookshelf", "lectern", "beacon")) return 3;
            if (containsAny(p, "torch", "lantern", "campfire")) return 4;
            if (containsAny(p, "ladder", "scaffolding", "lodestone", "respawn_anchor")) return 5;
            if (containsAny(p, "jukebox", "note_block", "bell", "decorated_pot")) return 6;
            return 7;
        }

        if (category == REDSTONE_BLOCKS) {
            // lever, button and pressure plate come first; a path matching none of the groups
            // gives 5.
            if (containsAny(p, "lever", "button", "pressure_plate", "tripwire", "daylight_detector", "target")) return 0;
            if (containsAny(p, "redstone_torch", "redstone_block", "redstone_lamp")) return 1;
            if (containsAny(p, "repeater", "comparator", "observer", "sculk_sensor")) return 2;
            if (containsAny(p, "piston", "dispenser", "dropper", "hopper", "crafter")) return 3;
            if (p.contains("rail")) return 4;
            return 5;
        }

        // All spawn eggs are equal here, so their order comes from the id.
        if (category == SPAWN_EGGS) {
            return 0;
        }

        if (category == INGREDIENTS && getMineralPriority(stack) >= 1000) {
            if (containsAny(p, "smithing_template", "pottery_sherd")) return 0;
            if (containsAny(p, "blaze", "ghast", "spider", "slime", "magma", "ender", "phantom",
                    "rabbit", "scute", "prismarine", "nautilus")) return 1;
            if (containsAny(p, "bone", "feather", "leather", "string", "ink_sac")) return 2;
            if (containsAny(p, "paper", "book", "brick", "clay_ball", "glass_bottle", "bowl", "stick")) return 3;
            if (containsAny(p, "gunpowder", "sugar", "echo_shard", "disc_fragment", "nether_star", "dragon_breath")) return 4;
            return 5;
        }

        return 0;
    }

    /**
     * Third key; only coloured and natural blocks use it.
     */
    private static int getCategoryVariantPriority(ItemStack stack, int category) {
        String p = getPath(stack);

        if (category == COLORED_BLOCKS) return getColoredTypePriority(p);
        if (category == NATURAL_BLOCKS) return getNaturalSortPriority(stack);

        return 0;
    }

    /**
     * Returns the index of the first colour whose prefix, inner "_colour_" or dye name matches.
     * light_gray and light_blue are listed before gray and blue because "light_gray_wool" also
     * contains "_gray_". Paths with no colour, such as plain terracotta, give 100.
     */
    private static int getColorPriority(String p) {
        String[] colors = {
                "white",
                "light_gray",
                "gray",
                "black",
                "brown",
                "red",
                "orange",
                "yellow",
                "lime",
                "green",
                "cyan",
                "light_blue",
                "blue",
                "purple",
                "magenta",
                "pink"
        };

        for (int i = 0; i < colors.length; i++) {
            String c = colors[i];
            if (p.equals(c + "_dye")
                    || p.startsWith(c + "_")
                    || p.contains("_" + c + "_")) {
                return i;
            }
        }

        return 100;
    }

    /**
     * _concrete_powder does not end with _concrete and so gets 4, while glazed terracotta is kept
     * out of 5 so it lands at 6.
     */
    private static int getColoredTypePriority(String p) {
        if (p.endsWith("_dye")) return 0;
        if (p.endsWith("_wool")) return 1;
        if (p.endsWith("_carpet")) return 2;
        if (p.endsWith("_concrete")) return 3;
        if (p.endsWith("_concrete_powder")) return 4;
        if (p.endsWith("_terracotta") && !p.contains("glazed")) return 5;
        if (p.contains("glazed_terracotta")) return 6;
        if (p.endsWith("_stained_glass")) return 7;
        if (p.endsWith("_stained_glass_pane")) return 8;
        if (p.endsWith("_bed")) return 9;
        if (p.endsWith("_banner")) return 10;
        if (p.endsWith("_candle")) return 11;
        if (p.endsWith("_shulker_box")) return 12;
        if (p.endsWith("_harness")) return 13;

        return 20;
    }

    /**
     * First match wins, so flower names override later words such as "bush" in rose_bush.
     */
    private static int getNaturalFamilyPriority(String p) {
        if (isFlowerLikeNatural(p)) return 0;
        if (containsAny(p, "seeds", "wheat", "nether_wart", "sugar_cane", "bamboo", "kelp", "seagrass")) return 1;
        if (containsAny(p, "sapling", "propagule")) return 2;
        if (p.contains("leaves")) return 3;
        if (containsAny(p, "log", "wood", "stem", "hyphae")) return 4;
        if (containsAny(p, "moss", "vine", "fern", "bush", "cactus", "mushroom", "fungus",
                "roots", "azalea", "dry_grass", "leaf_litter")) return 5;
        if (containsAny(p, "grass_block", "dirt", "podzol", "mycelium", "mud")) return 6;
        if (containsAny(p, "sand", "gravel", "clay")) return 7;
        if (containsAny(p, "snow", "ice")) return 8;
        if (containsAny(p, "netherrack", "soul_sand", "soul_soil", "basalt", "blackstone", "nylium", "wart_block")) return 9;
        if (containsAny(p, "end_stone", "chorus")) return 10;
        if (containsAny(p, "dripstone", "amethyst", "calcite", "tuff", "dried_ghast")) return 11;
        if (p.contains("coral")) return 12;

        return 20;
    }

    /**
     * Flowers first, then other plant-like blocks, plain plant items, thin layers, slabs and the
     * rest.
     */
    private static int getNaturalSortPriority(ItemStack stack) {
        String p = getPath(stack);

        if (isFlowerLikeNatural(p)) return 0;
        if (isPlantLikeNatural(p) && !isNaturalPlantItem(p)) return 1;
        if (isNaturalPlantItem(p)) return 2;
        if (isThinBlock(p)) return 3;
        if (p.endsWith("_slab")) return 4;

        return 5;
    }

    /**
     * Shape order inside building blocks, where unmatched full blocks get 11 and sort last.
     */
    private static int getBlockShapePriority(ItemStack stack) {
        String p = getPath(stack);

        if (p.endsWith("_trapdoor")) return 0;
        if (p.endsWith("_fence_gate")) return 1;
        if (p.endsWith("_fence")) return 2;
        if (p.endsWith("_door")) return 3;
        if (p.endsWith("_pane") || p.contains("glass_pane") || p.endsWith("_bars") || p.equals("iron_bars")) return 4;
        if (isThinBlock(p)) return 5;
        if (p.endsWith("_slab")) return 6;
        if (p.endsWith("_stairs")) return 7;
        if (p.endsWith("_wall")) return 8;
        if (p.endsWith("_button")) return 9;
        if (p.endsWith("_pressure_plate")) return 10;

        return 11;
    }

    private static boolean isFlowerLikeNatural(String p) {
        return containsAny(p, "flower", "tulip", "orchid", "poppy", "dandelion", "allium",
                "daisy", "cornflower", "lily_of_the_valley", "azure_bluet", "sunflower",
                "lilac", "rose_bush", "peony", "torchflower", "pitcher_plant");
    }

    /**
     * Thin layer-like blocks, shared by the natural and building shape keys.
     */
    private static boolean isThinBlock(String p) {
        return p.endsWith("_carpet")
                || p.equals("snow")
                || p.endsWith("_snow")
                || p.contains("moss_carpet")
                || p.endsWith("_layer")
                || p.equals("lily_pad")
                || p.contains("lichen")
                || p.contains("vein")
                || p.equals("leaf_litter");
    }

    /**
     * Matches boats, chest boats and rafts by exact path or suffix.
     */
    private static boolean isBoatOrRaft(String p) {
        return p.equals("boat")
                || p.endsWith("_boat")
                || p.equals("chest_boat")
                || p.endsWith("_chest_boat")
                || p.equals("raft")
                || p.endsWith("_raft")
                || p.equals("chest_raft")
                || p.endsWith("_chest_raft");
    }

    /**
     * Plain substring matching, so a needle hits anywhere in the path.
     */
    private static boolean isNaturalBlock(String p) {
        return containsAny(p,
                "grass_block", "dirt", "podzol", "mycelium", "mud", "clay", "gravel", "sand",
                "snow", "ice", "log", "wood", "stem", "hyphae", "leaves", "sapling", "propagule",
                "flower", "tulip", "orchid", "poppy", "dandelion", "allium", "daisy", "cornflower",
                "lily", "azalea", "moss", "vine", "fern", "bush", "cactus", "sugar_cane",
                "bamboo", "mushroom", "fungus", "roots", "wart_block", "coral", "netherrack",
                "soul_sand", "soul_soil", "basalt", "blackstone", "nylium", "end_stone",
                "chorus", "dripstone", "amethyst", "calcite", "tuff", "dry_grass",
                "leaf_litter", "dried_ghast"
        );
    }

    /**
     * Tested only after the redstone, coloured and natural checks have failed.
     */
    private static boolean isFunctionalBlock(String p) {
        return containsAny(p,
                "crafting_table", "furnace", "smoker", "blast_furnace", "chest", "barrel",
                "ender_chest", "anvil", "grindstone", "smithing_table", "stonecutter", "loom",
                "cartography_table", "fletching_table", "brewing_stand", "enchanting_table",
                "lectern", "bookshelf", "chiseled_bookshelf", "beacon", "jukebox", "note_block",
                "bell", "campfire", "lantern", "torch", "ladder", "scaffolding", "respawn_anchor",
                "lodestone", "decorated_pot", "shelf"
        );
    }

    /**
     * Tested first among block items, so these names win over the later lists.
     */
    private static boolean isRedstoneBlock(String p) {
        return containsAny(p,
                "redstone_block", "redstone_torch", "redstone_lamp", "repeater", "comparator",
                "piston", "observer", "dispenser", "dropper", "hopper", "target", "lever",
                "button", "pressure_plate", "tripwire_hook", "daylight_detector", "sculk_sensor",
                "calibrated_sculk_sensor", "crafter", "rail"
        );
    }

    /**
     * A case-sensitive substring test that returns true on the first needle found.
     */
    private static boolean containsAny(String value, String... needles) {
        for (String needle : needles) {
            if (value.contains(needle)) return true;
        }
        return false;
    }

    /**
     * Gruppe zum Einfärben der Sortiervorschau.
     */
    public static int getVisualGroup(ItemStack stack) {
        // Returns -1 for null or empty stacks, which getVisualGroupColor maps to the default grey.
        if (stack == null || stack.isEmpty()) return -1;

        return getItemCategoryPriority(stack);
    }

    /**
     * Returns 0xRRGGBB with no alpha byte; -1 and any other number not covered by a case take the
     * default grey.
     */
    public static int getVisualGroupColor(int category) {
        return switch (category) {
            case COMBAT -> 0x101010;              // sehr dunkel
            case TOOLS_UTILITIES -> 0xA05CFF;     // helles Lila
            case FOOD_DRINKS -> 0x5E3C38;         // Braun
            case INGREDIENTS -> 0x0095FF;         // Blau (Rohstoffe)
            case BUILDING_BLOCKS -> 0xFF6F00;     // Orange (Baublöcke)
            case COLORED_BLOCKS -> 0xFF78B8;      // Rosa (Farbige Blöcke)
            case NATURAL_BLOCKS -> 0x58C96B;      // Grasgrün
            case FUNCTIONAL_BLOCKS -> 0xFFBF00;   // Gelb/Gold (Funktionale Blöcke)
            case REDSTONE_BLOCKS -> 0xEF3E3E;     // Rot (Redstone)
            case SPAWN_EGGS -> 0xE83FFF;          // Pink/Magenta (Spawn Eggs)
            default -> 0xD0D0D0;                  // Hell grau
        };
    }

    /**
     * Combines the category lookup and the colour lookup for one stack.
     */
    public static int getVisualGroupColor(ItemStack stack) {
        return getVisualGroupColor(getVisualGroup(stack));
    }
}
