// Stand-in for Minecraft (the game, not rebuilt): a world, as far as the creative tabs need it.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.flag.FeatureFlagSet;

public class Level {

    private final FeatureFlagSet enabledFeatures = new FeatureFlagSet();
    private final RegistryAccess registryAccess = new RegistryAccess();

    public FeatureFlagSet enabledFeatures() {
        return enabledFeatures;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
