// Stand-in for NeoForge (the mod loader, not served): the extension point through which the mods list opens a
// mod's config screen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public interface IConfigScreenFactory {

    Screen createScreen(Minecraft minecraft, Screen modListScreen);
}
