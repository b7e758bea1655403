/*
 * Lets client-side code call one inaccessible method and read two int fields of the Mixin target
 * class by casting a target instance to this interface.
 */
package com.sydeto.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface AbstractContainerScreenAccessor {
	/**
	 * Mixin generates the body, which forwards both coordinates to the named target method.
	 */
	@Invoker("method_64240")
	class_1735 invokeFindSlot(double mouseX, double mouseY);

	@Accessor("field_2776")
	int getLeftPos();

	@Accessor("field_2800")
	int getTopPos();
}
