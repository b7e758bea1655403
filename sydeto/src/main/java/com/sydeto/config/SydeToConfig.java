/*
 * Holds the mod's user-tunable settings, persisted as JSON through AutoConfig's Gson serializer.
 * init() registers the class and caches the loaded object in INSTANCE, so it must run before any
 * code reads INSTANCE.
 */
package com.sydeto.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

@Config(name = "sydeto")
public class SydeToConfig implements ConfigData {

    /**
     * Excluded from the settings screen so this static handle is not offered as an option.
     */
    @ConfigEntry.Gui.Excluded
    public static SydeToConfig INSTANCE;

    public static synchronized void init() {
        // Repeated calls return early, so registration happens at most once.
        if (INSTANCE != null) {
            return;
        }
        AutoConfig.register(SydeToConfig.class, GsonConfigSerializer::new);
        INSTANCE = AutoConfig.getConfigHolder(SydeToConfig.class).getConfig();
    }

    /**
     * A value of 0 is within range here.
     */
    @ConfigEntry.BoundedDiscrete(min = 0, max = 1000)
    @ConfigEntry.Gui.Tooltip
    public int maxAnimatedItems = 64;

    @ConfigEntry.BoundedDiscrete(min = 50, max = 1000)
    @ConfigEntry.Gui.Tooltip
    public int animationDurationMs = 300;

    @ConfigEntry.Gui.Tooltip
    public boolean sortHighlightEnabled = true;

    @ConfigEntry.BoundedDiscrete(min = 100, max = 5000)
    @ConfigEntry.Gui.Tooltip
    public int sortHighlightDurationMs = 1800;
}
