// Stand-in for Cloth Config's AutoConfig (not served): keeps a config as JSON (real Gson) in
// config/<name>.json under the game directory; a missing file or field takes the class's default.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.minecraft.client.Minecraft;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {

    private final Path path;
    private final Class<T> configClass;
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.path = Minecraft.getInstance().gameDirectory.toPath().resolve("config").resolve(definition.name() + ".json");
        this.configClass = configClass;
    }

    @Override
    public void serialize(T config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(config));
        } catch (IOException e) {
            // Read and write failures surface here as UncheckedIOException, whereas Cloth Config
            // reports them as its checked SerializationException.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T deserialize() {
        if (!Files.exists(path)) {
            return gson.fromJson("{}", configClass);
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            return gson.fromJson(reader, configClass);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
