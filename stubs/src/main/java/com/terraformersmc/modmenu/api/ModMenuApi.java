// Stand-in for Mod Menu's API (not served): what a mod gives Mod Menu.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {

    ConfigScreenFactory<?> getModConfigScreenFactory();
}
