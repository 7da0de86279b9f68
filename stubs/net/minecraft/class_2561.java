// Stand-in for Minecraft 1.20.1's Text; a translatable text reads its key's en_us.json value.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    /** Keys name their namespace second, as in "item.NAMESPACE.path"; the key itself stands where no value is found. */
    static class_5250 method_43471(String key) {
        InputStream in = class_2561.class.getResourceAsStream("/assets/" + key.split("\\.")[1] + "/lang/en_us.json");
        JsonElement value = in == null ? null
                : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get(key);
        return new class_5250(value == null ? key : value.getAsString());
    }

    String getString();
}
