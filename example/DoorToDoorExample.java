// The game's part, played through the stand-in: loads the mod as Fabric Loader does, then a player
// uses the doors as the game would call them. Kept out of the mod jar.
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import valdara.block.entity.DoorToDoorBlockEntity;

public class DoorToDoorExample {
    /**
     * Takes six integer arguments as the x, y, z of the first door and then of the second; any
     * other count falls back to (0, 64, 0) and (10, 64, -3), and a non-number makes
     * Integer.parseInt throw. All the calls below go to the same block object and the same world,
     * so each step sees the state that the steps before it left.
     */
    public static void main(String[] args) throws Exception {
        // 1. Fabric Loader: the entrypoints named in fabric.mod.json, main before client
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                DoorToDoorExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        // Each entrypoint class is built by reflection and needs a public no-argument constructor.
        // The main entrypoints run before the client ones, so the registrations they make exist
        // before any client setup reads them.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }

        // 2. The FUNCTIONAL creative tab
        FabricItemGroupEntries tab = new FabricItemGroupEntries();
        // The tab's listeners were registered during onInitialize, so the tab is only filled
        // because this runs after the entrypoints.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(tab);
        System.out.println("> functional tab: " + tab.stacks);

        // 3. A server world past the cooldowns, with two doors
        class_2960 id = new class_2960("door-to-door-tvrm4psz", "valdara");
        // The block, its block entity type and its item are all registered under this one id, and
        // each is looked up by it from its own registry.
        class_2248 block = class_7923.field_41175.get(id);
        int[] c = new int[6];
        // For example, no arguments give c = {0, 64, 0, 10, 64, -3}.
        String[] given = args.length == 6 ? args : new String[] {"0", "64", "0", "10", "64", "-3"};
        for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(given[i]);
        class_2338 first = new class_2338(c[0], c[1], c[2]);
        class_2338 second = new class_2338(c[3], c[4], c[5]);
        class_3218 world = new class_3218();
        // The time starts well above the 100-tick entity cooldown and the 60-tick door cooldown
        // that the tests check.
        world.time = 1000;
        // Placing the block also creates its block entity and gives it this world, because the
        // block provides block entities.
        world.method_8652(first, block.method_9564(), 3);
        world.method_8652(second, block.method_9564(), 3);
        class_1657 player = new class_1657(world, "Steve");

        // 4. Link, then step on each door
        block.method_9534(world.method_8320(first), world, first, player, class_1268.field_5808, null);
        block.method_9534(world.method_8320(second), world, second, player, class_1268.field_5808, null);
        // The player starts on the first door and is sent onto the second. Stepping on the second
        // door at once is still inside the player's 100-tick cooldown, so nothing happens. After
        // 100 more ticks the player is sent back.
        step(block, world, first, player);
        step(block, world, second, player);
        world.time += 100;
        step(block, world, second, player);

        // 5. Save and load the first door
        DoorToDoorBlockEntity loaded = (DoorToDoorBlockEntity) class_7923.field_41181.get(id)
                .method_11032(first, world.method_8320(first));
        class_2487 saved = world.method_8321(first).createNbt();
        loaded.method_11014(saved);
        System.out.println("> loaded first door has a link: " + loaded.hasLink());

        // 6. Break the second door
        class_2586 removed = world.method_8321(second);
        world.method_8650(second, false);
        // The tests expect this to drop the door's item and to clear the link on the first door.
        block.method_9556(world, player, second, block.method_9564(), removed, null);
        System.out.println("> drops: " + world.drops);
        System.out.println("> first door has a link: " + ((DoorToDoorBlockEntity) world.method_8321(first)).hasLink());

        // 7. A sneaking right-click on the first door
        player.sneaking = true;
        // A sneaking right-click clears the door's link. Here the link was already cleared when
        // the second door broke.
        block.method_9534(world.method_8320(first), world, first, player, class_1268.field_5808, null);

        // 8. The item's tooltip and glint
        class_1792 item = class_7923.field_41178.get(id);
        // field_41070 is the basic context and field_41071 the advanced one. The tests expect two
        // lines for the basic context and four for the advanced one.
        for (class_1836 context : new class_1836[] {class_1836.field_41070, class_1836.field_41071}) {
            List<class_2561> lines = new ArrayList<>();
            item.method_7851(new class_1799(item), world, lines, context);
            System.out.println("> tooltip" + (context.method_8035() ? " (advanced):" : ":"));
            lines.forEach(line -> System.out.println(">   " + line.getString()));
        }
        // The tests expect this to print true.
        System.out.println("> glint: " + item.method_7886(new class_1799(item)));
    }

    /**
     * Places the entity at the centre of the top face before the step. For example, a door at (0,
     * 64, 0) puts it at (0.5, 65.0, 0.5), and a send to (10, 64, -3) then prints (10.5, 65.0,
     * -2.5).
     */
    private static void step(class_2248 block, class_3218 world, class_2338 pos, class_1657 player) {
        player.method_5859(pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5);
        block.method_9591(world, pos, world.method_8320(pos), player);
        System.out.println("> stepped on " + pos + ", now at (" + player.method_23317() + ", "
                + player.method_23318() + ", " + player.method_23321() + ")");
    }
}
