// Stand-in for Minecraft (the game, not rebuilt): translations from each loaded mod's
// assets/<mod id>/lang/en_us.json.
package net.minecraft.client.resources.language;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.IModInfo;

public final class I18n {

    private I18n() {
    }

    /** The key itself where no language file has it, as the game shows it. */
    public static String get(String key) {
        Map<String, String> translations = new HashMap<>();
        for (IModInfo mod : ModList.get().getMods()) {
            var in = I18n.class.getClassLoader().getResourceAsStream("assets/" + mod.getModId() + "/lang/en_us.json");
            if (in == null) {
                continue;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Map<?, ?> file = new Gson().fromJson(reader, Map.class);
                file.forEach((k, v) -> translations.put((String) k, (String) v));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return translations.getOrDefault(key, key);
    }
}
