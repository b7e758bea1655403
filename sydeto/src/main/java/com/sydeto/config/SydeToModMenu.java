/*
 * Supplies Mod Menu's client-side config screen for this mod by building an AutoConfig screen for
 * SydeToConfig.
 */
package com.sydeto.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SydeToModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        SydeToConfig.init();
        // The lambda runs on each open, building a new screen that returns to the given parent.
        return parent -> AutoConfig.getConfigScreen(SydeToConfig.class, parent).get();
    }
}
