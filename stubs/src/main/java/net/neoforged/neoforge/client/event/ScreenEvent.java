// Stand-in for NeoForge (the mod loader, not served): the screen events the mod listens to.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class ScreenEvent extends Event {

    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public abstract static class Init extends ScreenEvent {

        protected Init(Screen screen) {
            super(screen);
        }

        /** Posted after the screen was laid out. */
        public static class Post extends Init {

            public Post(Screen screen) {
                super(screen);
            }
        }
    }

    public abstract static class Render extends ScreenEvent {

        private final GuiGraphics guiGraphics;

        protected Render(Screen screen, GuiGraphics guiGraphics) {
            super(screen);
            this.guiGraphics = guiGraphics;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }

        /** Posted after the screen drew its frame. */
        public static class Post extends Render {

            /**
             * This stub drops mouseX, mouseY and partialTick, so its Render event has no
             * getMouseX, getMouseY or getPartialTick; NeoForge's ScreenEvent.Render keeps these
             * values and returns them.
             */
            public Post(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
                super(screen, guiGraphics);
            }
        }
    }

    public abstract static class MouseButtonPressed extends ScreenEvent {

        private final MouseButtonEvent event;

        protected MouseButtonPressed(Screen screen, MouseButtonEvent event) {
            super(screen);
            this.event = event;
        }

        public MouseButtonEvent getMouseButtonEvent() {
            return event;
        }

        public double getMouseX() {
            return event.x();
        }

        public double getMouseY() {
            return event.y();
        }

        public int getButton() {
            return event.button();
        }

        /** Posted before the screen handles the press; cancelling keeps it from the screen. */
        public static class Pre extends MouseButtonPressed implements ICancellableEvent {

            public Pre(Screen screen, MouseButtonEvent event) {
                super(screen, event);
            }
        }
    }

    public abstract static class KeyPressed extends ScreenEvent {

        private final KeyEvent event;

        protected KeyPressed(Screen screen, KeyEvent event) {
            super(screen);
            this.event = event;
        }

        public KeyEvent getKeyEvent() {
            return event;
        }

        public int getKeyCode() {
            return event.key();
        }

        /** Posted before the screen handles the key; cancelling keeps it from the screen. */
        public static class Pre extends KeyPressed implements ICancellableEvent {

            public Pre(Screen screen, KeyEvent event) {
                super(screen, event);
            }
        }
    }
}
