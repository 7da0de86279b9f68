// Stand-in for Minecraft 1.20.1's Block.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public class_1792 method_8389() {
        return item;
    }

    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
    }

    /** Drops what the block's loot table, found by its registry id, names. */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state,
            class_2586 blockEntity, class_1799 tool) {
        class_2960 id = class_7923.field_41175.getId(this);
        InputStream in = class_2248.class.getResourceAsStream(
                "/data/" + id.namespace() + "/loot_tables/blocks/" + id.path() + ".json");
        if (in == null) return;
        JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt(); roll++) {
                // Every entry is dropped on each roll, and conditions, functions and weights are
                // ignored. The game applies them and picks entries by weight.
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    String[] name = entry.getAsJsonObject().get("name").getAsString().split(":");
                    world.drop(pos, new class_1799(class_7923.field_41178.get(new class_2960(name[0], name[1]))));
                }
            }
        }
    }
}
