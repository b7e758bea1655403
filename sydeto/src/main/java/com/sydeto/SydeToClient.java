package com.sydeto;

import com.sydeto.config.SydeToConfig;

import me.shedaniel.autoconfig.AutoConfigClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Loaded only on the physical client, and shares the sydeto id with the common entry class.
 */
@Mod(value = "sydeto", dist = Dist.CLIENT)
public class SydeToClient {

  public SydeToClient(IEventBus modBus, ModContainer container) {
    // Config is initialised before the config screen factory below is registered.
    SydeToConfig.init();
    SydeToKeybindings.register(modBus);

    // Mods list config button → opens Cloth Config GUI
    container.registerExtensionPoint(
        IConfigScreenFactory.class,
        (minecraft, parent) -> AutoConfigClient.getConfigScreen(SydeToConfig.class, parent).get()
    );
  }
}
