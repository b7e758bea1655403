// Stand-in for Minecraft (the game, not rebuilt): the name of an item tag; items list the tags they are in.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public record TagKey<T>(Identifier location) {
}
