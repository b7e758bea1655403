/*
 * Decides once per session whether another loaded mod seems to animate inventory item movement,
 * and keeps the answer. It checks each mod id against a fixed set, then falls back to a keyword
 * test on the id and display name together.
 */
package com.sydeto.client.compat;

import java.util.Locale;
import java.util.Set;

import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.IModInfo;

public final class InventoryAnimationCompatibility {

    private InventoryAnimationCompatibility() {}

    private static final Set<String> KNOWN_INVENTORY_ANIMATION_MODS = Set.of(
            "smoothswapping"
    );

    /**
     * Null until the first scan; after that the stored result is returned and the mod list is
     * never read again.
     */
    private static Boolean cachedExternalAnimator;

    public static boolean hasExternalInventoryAnimator() {
        if (cachedExternalAnimator != null) {
            return cachedExternalAnimator;
        }

        for (IModInfo mod : ModList.get().getMods()) {
            String id = mod.getModId().toLowerCase(Locale.ROOT);
            String name = mod.getDisplayName().toLowerCase(Locale.ROOT);
            if (KNOWN_INVENTORY_ANIMATION_MODS.contains(id)) {
                cachedExternalAnimator = true;
                return true;
            }

            String combined = id + " " + name;
            // Both a motion word and an inventory word must appear somewhere in the combined text;
            // for example, an id "smoothitems" matches "smooth" and "item".
            boolean animationWord = combined.contains("anim") || combined.contains("smooth");
            boolean inventoryMovementWord = combined.contains("inventory")
                    || combined.contains("item")
                    || combined.contains("swap");
            if (animationWord && inventoryMovementWord) {
                cachedExternalAnimator = true;
                return true;
            }
        }

        cachedExternalAnimator = false;
        return false;
    }
}
