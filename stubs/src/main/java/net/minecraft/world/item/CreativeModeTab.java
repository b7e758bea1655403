// Stand-in for Minecraft (the game, not rebuilt): a creative inventory tab and the items it displays.
package net.minecraft.world.item;

import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class CreativeModeTab {

    public enum Type {
        CATEGORY, INVENTORY, HOTBAR, SEARCH
    }

    private final Type type;
    private final Supplier<List<Item>> displayItemsGenerator;
    private List<ItemStack> displayItems = List.of();

    public CreativeModeTab(Type type, Supplier<List<Item>> displayItemsGenerator) {
        this.type = type;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public Type getType() {
        return type;
    }

    /** Empty until the tabs are first built. */
    public Collection<ItemStack> getDisplayItems() {
        return displayItems;
    }

    void buildContents() {
        displayItems = displayItemsGenerator.get().stream().map(ItemStack::new).toList();
    }
}
