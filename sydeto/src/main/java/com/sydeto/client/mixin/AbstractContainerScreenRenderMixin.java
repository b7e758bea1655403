/*
 * Cancels the start of each container slot draw while ItemAnimationManager reports that slot as
 * hidden, so its item stays invisible while a flying copy travels toward it.
 */
package com.sydeto.client.mixin;

import com.sydeto.client.render.ItemAnimationManager;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenRenderMixin {

    @Inject(method = "renderSlot", at = @At("HEAD"), cancellable = true)
    private void sydeto$hideAnimatedSlot(GuiGraphics guiGraphics, Slot slot, int mouseX, int mouseY, CallbackInfo ci) {
        // Cancelling skips the whole slot draw for this frame; shouldHideSlot also drops expired
        // entries, so hiding stops on its own.
        if (ItemAnimationManager.shouldHideSlot(slot)) {
            ci.cancel();
        }
    }
}
