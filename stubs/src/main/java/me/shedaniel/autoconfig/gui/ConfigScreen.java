// Stand-in for Cloth Config's AutoConfig (not served): a config screen: its parent, its title key and one entry
// per config field that the screen shows (not static, not excluded). It draws nothing.
package me.shedaniel.autoconfig.gui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.client.gui.screens.Screen;

public class ConfigScreen extends Screen {

    /** min and max are null for an unbounded entry, tooltipKey for one without a tooltip. */
    public record Entry(String nameKey, Object value, Long min, Long max, String tooltipKey) {
    }

    public final Screen parent;
    public final String titleKey;
    public final List<Entry> entries = new ArrayList<>();

    public ConfigScreen(Screen parent, String name, ConfigData config) {
        this.parent = parent;
        this.titleKey = "text.autoconfig." + name + ".title";
        for (Field field : config.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(ConfigEntry.Gui.Excluded.class)) {
                continue;
            }
            String key = "text.autoconfig." + name + ".option." + field.getName();
            ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
            try {
                entries.add(new Entry(key, field.get(config), bounds != null ? bounds.min() : null, bounds != null ? bounds.max() : null,
                        field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class) ? key + ".@Tooltip" : null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
