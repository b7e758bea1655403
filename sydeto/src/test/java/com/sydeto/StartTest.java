/*
 * Checks what the mod registers once the loader has started SydeTo and SydeToClient. These are the
 * serverbound sort payload with its id and network version, a key category, the sort key bound by
 * default to the middle mouse button, and a config screen factory on the mod's container. The test
 * then posts a middle-button press over an open chest to the game bus and expects it to be
 * cancelled, so the mod keeps that press from the screen.
 */
package com.sydeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydeto.client.mixin.AbstractContainerScreenAccessor;
import com.sydeto.network.SortPacket;

import host.Loader;

import java.util.List;

import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StartTest {

    @Test
    void theLoaderStartsBothClassesAndTheyRegisterPayloadKeyListenersAndConfigScreen() throws Exception {
        Loader loader = GameSession.start();

        PayloadRegistrar.Registration<SortPacket> payload = PayloadRegistrar.serverbound(SortPacket.TYPE);
        assertEquals(Identifier.fromNamespaceAndPath("sydeto", "sort_request"), payload.type().id());
        assertEquals("1", payload.version());

        KeyMapping.Category category = new KeyMapping.Category(Identifier.fromNamespaceAndPath("sydeto", "main"));
        assertEquals(List.of(category), loader.keyMappings.getCategories());
        // getKeyMappings keeps registration order, so index 0 is the first mapping registered,
        // which SortTest relies on as its sort key.
        KeyMapping sortKey = loader.keyMappings.getKeyMappings().get(0);
        assertEquals("key.sydeto.sort", sortKey.getName());
        assertEquals(GameSession.MIDDLE, sortKey.getDefaultKey());
        assertEquals(category, sortKey.getCategory());

        IConfigScreenFactory factory = loader.containers.get("sydeto").getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        assertInstanceOf(ConfigScreen.class, factory.createScreen(Minecraft.getInstance(), null));

        // The mixins are applied to the game's screens, and the mod listens on the game bus.
        ContainerScreen screen = GameSession.openChest();
        assertInstanceOf(AbstractContainerScreenAccessor.class, screen);
        ScreenEvent.MouseButtonPressed.Pre press = new ScreenEvent.MouseButtonPressed.Pre(screen, new MouseButtonEvent(0, 0, GLFW.GLFW_MOUSE_BUTTON_MIDDLE));
        assertTrue(NeoForge.EVENT_BUS.post(press).isCanceled());
    }
}
