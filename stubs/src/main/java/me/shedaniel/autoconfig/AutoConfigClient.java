// Stand-in for Cloth Config's AutoConfig (not served): the client's config screens.
package me.shedaniel.autoconfig;

import java.util.function.Supplier;

import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.minecraft.client.gui.screens.Screen;

public final class AutoConfigClient {

    private AutoConfigClient() {
    }

    /** Each get() builds a new screen over the registered config, with the given parent. */
    public static <T extends ConfigData> Supplier<Screen> getConfigScreen(Class<T> configClass, Screen parent) {
        ConfigHolder<T> holder = AutoConfig.getConfigHolder(configClass);
        return () -> new ConfigScreen(parent, holder.getDefinition().name(), holder.getConfig());
    }
}
