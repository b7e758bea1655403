// Stand-in for Cloth Config's AutoConfig (not served): holds a registered config, loaded from its file, which
// is then written back so that it lists every field.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigHolder<T extends ConfigData> {

    private final Config definition;
    private final T config;

    ConfigHolder(Config definition, ConfigSerializer<T> serializer) {
        this.definition = definition;
        this.config = serializer.deserialize();
        serializer.serialize(config);
    }

    public Config getDefinition() {
        return definition;
    }

    public T getConfig() {
        return config;
    }
}
