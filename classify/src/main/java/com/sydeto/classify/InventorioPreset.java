package com.sydeto.classify;

import com.sydeto.SortedMod;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/**
 * Classifies Inventorio's player inventory menu. Matches by walking the menu's superclass chain
 * for {@code InventorioScreenHandler} and classifies slots as follows:
 *
 * <ul>
 *   <li>Vanilla player inventory hotbar slots 0..8 are hard-locked; other vanilla inventory slots
 *       are left untouched.
 *   <li>Slots that belong neither to {@code PlayerInventoryAddon} nor to an Inventorio slot class
 *       under {@code de.rubixdev.inventorio.slot.*} are {@code SPECIAL} and hard-locked.
 *   <li>Addon slots 0..26 that are active are {@code DEEP_POCKETS}; every other addon slot is
 *       {@code SPECIAL} and hard-locked.
 * </ul>
 */
public final class InventorioPreset implements ContainerClassifier.Preset {

    public static final String MENU_CLASS = "de.rubixdev.inventorio.player.InventorioScreenHandler";
    private static final String ADDON_CLASS = "de.rubixdev.inventorio.player.PlayerInventoryAddon";
    private static final String SLOT_PACKAGE_PREFIX = "de.rubixdev.inventorio.slot.";

    private static final int DEEP_POCKETS_SIZE = 27;
    private static final int UTILITY_BELT_END = 35; // exclusive end of the utility belt range
    private static boolean logged;

    @Override
    public String id() {
        return "inventorio";
    }

    @Override
    public boolean matches(AbstractContainerMenu menu) {
        if (menu == null) return false;
        Class<?> cls = menu.getClass();
        // Walks at most eight classes up the hierarchy, so subclasses of the Inventorio menu also
        // match, but one declared deeper than that does not.
        for (int depth = 0; cls != null && depth < 8; depth++, cls = cls.getSuperclass()) {
            // Compares by class name, so Inventorio classes never need to be loaded or referenced
            // directly.
            if (MENU_CLASS.equals(cls.getName())) return true;
        }
        return false;
    }

    @Override
    public void apply(MenuProfile profile, AbstractContainerMenu menu) {
        profile.setInventoryScreen(true);
        int activeDeep = 0, lockedDeep = 0, utility = 0, toolBelt = 0, hotbarLocked = 0;
        for (int i = 0; i < menu.f_38839_.size(); i++) {
            Slot slot = menu.m_38853_(i);
            Container c = slot.f_40218_;
            if (c instanceof Inventory) {
                int idx = slot.m_150661_();
                // Only hotbar indices 0..8 are locked; other vanilla inventory slots skip the loop
                // body and keep whatever kind and lock they already had.
                if (idx >= 0 && idx <= 8) {
                    profile.setHardLocked(i);
                    hotbarLocked++;
                }
                continue;
            }
            if (!isAddonSlot(slot, c)) {
                // Not an Inventorio addon slot: treat as special and keep it out of sorting.
                profile.setKind(i, SlotKind.SPECIAL);
                profile.setHardLocked(i);
                continue;
            }
            int idx = slot.m_150661_();
            if (idx >= 0 && idx < DEEP_POCKETS_SIZE && ContainerClassifier.isActive(slot)) {
                // Only active deep pocket slots are sortable; inactive ones fall through
                // to the SPECIAL hard-lock below.
                profile.setKind(i, SlotKind.DEEP_POCKETS);
                activeDeep++;
            } else {
                profile.setKind(i, SlotKind.SPECIAL);
                profile.setHardLocked(i);
                // These counters only feed the log line: indices 27..34 count as utility belt, and
                // 35 and above as tool belt.
                if (idx >= 0 && idx < DEEP_POCKETS_SIZE) lockedDeep++;
                else if (idx < UTILITY_BELT_END) utility++;
                else toolBelt++;
            }
        }
        // Static flag, so only the first Inventorio screen opened logs its slot counts.
        if (!logged) {
            logged = true;
            SortedMod.LOGGER.info("[Sorted] Inventorio screen detected: deepPocketsActive={} "
                            + "deepPocketsLocked={} utility={} toolBelt={} hotbarLocked={}",
                    activeDeep, lockedDeep, utility, toolBelt, hotbarLocked);
        }
    }

    private static boolean isAddonSlot(Slot slot, Container container) {
        // An addon container is enough; otherwise the slot's own class must come from Inventorio's
        // slot package.
        if (container != null && ADDON_CLASS.equals(container.getClass().getName())) return true;
        return slot.getClass().getName().startsWith(SLOT_PACKAGE_PREFIX);
    }
}
