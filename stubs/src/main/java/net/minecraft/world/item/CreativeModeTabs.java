// Stand-in for Minecraft (the game, not rebuilt): a few creative tabs, built again when the level's features or
// registries change.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlagSet;

public final class CreativeModeTabs {

    private static final List<CreativeModeTab> TABS = new ArrayList<>();

    /**
     * A fixed list of five items, whereas the game's search tab gathers the display items of every
     * category tab.
     */
    private static final CreativeModeTab SEARCH = register("search", CreativeModeTab.Type.SEARCH, () -> List.of(
            Items.EGG, Items.SNOWBALL, Items.TOTEM_OF_UNDYING, Items.STONE, Items.DIAMOND_SWORD));
    private static final CreativeModeTab BUILDING_BLOCKS = register("building_blocks", CreativeModeTab.Type.CATEGORY, () -> List.of(
            Items.STONE, Items.COBBLESTONE, Items.STONE_BRICKS, Items.OAK_PLANKS, Items.OAK_STAIRS, Items.OAK_SLAB));
    private static final CreativeModeTab COMBAT = register("combat", CreativeModeTab.Type.CATEGORY, () -> List.of(
            Items.DIAMOND_SWORD, Items.IRON_SWORD, Items.MACE, Items.BOW, Items.ARROW, Items.SHIELD,
            Items.TOTEM_OF_UNDYING, Items.SNOWBALL, Items.EGG));
    private static final CreativeModeTab INVENTORY = register("inventory", CreativeModeTab.Type.INVENTORY, List::of);

    private static Object[] builtWith;

    private CreativeModeTabs() {
    }

    private static CreativeModeTab register(String path, CreativeModeTab.Type type, Supplier<List<Item>> items) {
        CreativeModeTab tab = new CreativeModeTab(type, items);
        TABS.add(tab);
        return BuiltInRegistries.CREATIVE_MODE_TAB.register(Identifier.withDefaultNamespace(path), tab);
    }

    /** Builds every tab's display items unless they were built with these same arguments; true when it built. */
    public static boolean tryRebuildTabContents(FeatureFlagSet features, boolean hasPermissions, RegistryAccess registries) {
        Object[] arguments = {features, hasPermissions, registries};
        if (builtWith != null && Objects.deepEquals(builtWith, arguments)) {
            return false;
        }
        builtWith = arguments;
        // Tab contents ignore the arguments here, while the game's tabs drop items of disabled
        // features and, without permissions, operator items.
        TABS.forEach(CreativeModeTab::buildContents);
        return true;
    }

    public static List<CreativeModeTab> allTabs() {
        return List.copyOf(TABS);
    }

    public static CreativeModeTab searchTab() {
        return SEARCH;
    }
}
