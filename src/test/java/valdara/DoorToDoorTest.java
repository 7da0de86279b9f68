/*
 * JUnit checks of the mod's block, item and block entity, driven as the game would drive them. The
 * main initializer runs once for the class. With JUnit's default lifecycle, each test gets a new
 * instance, so each test has a new server world at time 1000 with doors at A and B and a new
 * player. The helpers wrap the right-click, step and tooltip calls, and the tests then check
 * messages, positions, saved data and drops.
 */
package valdara;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import valdara.block.entity.DoorToDoorBlockEntity;

class DoorToDoorTest {
    /**
     * One id names the block, the block entity type and the item in their registries.
     */
    static final class_2960 ID = new class_2960(DoorToDoor.MOD_ID, "valdara");
    static final class_2338 A = new class_2338(0, 64, 0), B = new class_2338(10, 64, -3);
    /**
     * This is set once in start(), after registration, and is shared by every test. The world and
     * the player are per instance.
     */
    static class_2248 block;
    class_3218 world = new class_3218();
    class_1657 player = new class_1657(world, "Steve");

    @BeforeAll
    static void start() {
        new DoorToDoor().onInitialize();
        block = class_7923.field_41175.get(ID);
    }

    DoorToDoorTest() {
        world.time = 1000;
        world.method_8652(A, block.method_9564(), 3);
        world.method_8652(B, block.method_9564(), 3);
    }

    class_1269 use(class_2338 pos) {
        // The click goes to the player's own world rather than the world field, so replacing the
        // player with one in a client world also moves the click to that world.
        return block.method_9534(block.method_9564(), player.method_37908(), pos, player, class_1268.field_5808, null);
    }

    DoorToDoorBlockEntity door(class_2338 pos) {
        // Gives null when no block entity is at pos, for example after the block was removed.
        return (DoorToDoorBlockEntity) world.method_8321(pos);
    }

    /** Steps on the door at pos from on top of it and says whether the entity was sent away. */
    boolean step(class_1297 entity, class_2338 pos) {
        entity.method_5859(pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5);
        block.method_9591(world, pos, block.method_9564(), entity);
        // Only x and z are compared, so a move that changes only y counts as not sent. A and B
        // share y 64, so these tests are not affected.
        return entity.method_23317() != pos.method_10263() + 0.5 || entity.method_23321() != pos.method_10260() + 0.5;
    }

    List<String> tooltip(class_1836 context) {
        List<class_2561> lines = new ArrayList<>();
        // A null stack is passed, which works only while the item's tooltip code does not read the
        // stack.
        DoorToDoor.DOOR_TO_DOOR_ITEM.method_7851(null, world, lines, context);
        return lines.stream().map(class_2561::getString).toList();
    }

    @Test
    void registersBlockTypeAndItemAndFillsTheTab() {
        assertSame(DoorToDoor.DOOR_TO_DOOR_BLOCK, block);
        assertSame(DoorToDoor.DOOR_TO_DOOR_BLOCK_ENTITY_TYPE, class_7923.field_41181.get(ID));
        assertInstanceOf(DoorToDoorBlockEntity.class, door(A));
        FabricItemGroupEntries tab = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(tab);
        assertSame(class_7923.field_41178.get(ID), tab.stacks.get(0).method_7909());
    }

    @Test
    void twoClicksLinkBothWays() {
        use(A);
        use(B);
        // Each door saves its partner's coordinates, so A holds B's x (10) and B holds A's x (0).
        assertEquals(B.method_10263(), door(A).createNbt().method_10550("LinkedX"));
        assertEquals(A.method_10263(), door(B).createNbt().method_10550("LinkedX"));
        assertEquals("Doors linked successfully!", player.lastMessage.getString());
    }

    @Test
    void sneakingClickClearsTheLink() {
        use(A);
        use(B);
        player.sneaking = true;
        use(A);
        assertFalse(door(A).hasLink());
        assertEquals("Door link cleared!", player.lastMessage.getString());
    }

    @Test
    void steppingOnALinkedDoorSendsOnTopOfThePartner() {
        use(A);
        use(B);
        step(player, A);
        // This is B (10, 64, -3) plus the centre offset (0.5, 1.0, 0.5).
        assertEquals(List.of(10.5, 65.0, -2.5), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
        assertEquals("Teleported through the Door To Door!", player.lastMessage.getString());
        assertSame(class_1294.field_5912, player.effects.get(0).effect());
    }

    @Test
    void linkSurvivesSaveAndLoadAndNoLinkWritesNothing() {
        class_2487 unlinked = door(A).createNbt();
        // containsKey is needed because a missing key reads as 0, and 0 is also a real coordinate
        // (A's x).
        assertFalse(unlinked.method_10545("LinkedX"));
        use(A);
        use(B);
        DoorToDoorBlockEntity loaded = DoorToDoor.DOOR_TO_DOOR_BLOCK_ENTITY_TYPE.method_11032(A, block.method_9564());
        // Loading data that has no link gives no link. Loading A's linked data then gives back B's
        // z of -3.
        loaded.method_11014(unlinked);
        assertFalse(loaded.hasLink());
        loaded.method_11014(door(A).createNbt());
        assertEquals(-3, loaded.createNbt().method_10550("LinkedZ"));
    }

    @Test
    void breakingADoorDropsItAndUnlinksThePartner() {
        use(A);
        use(B);
        // This is fetched before removal, because removal also drops the block entity from the
        // world.
        class_2586 removed = world.method_8321(B);
        world.method_8650(B, false);
        block.method_9556(world, player, B, block.method_9564(), removed, null);
        assertSame(DoorToDoor.DOOR_TO_DOOR_ITEM, world.drops.get(0).method_7909());
        assertFalse(door(A).hasLink());
    }

    @Test
    void itemGlintsAndShowsTwoBasicOrFourAdvancedTooltipLines() {
        assertTrue(DoorToDoor.DOOR_TO_DOOR_ITEM.method_7886(null));
        assertEquals(List.of("Step on it to be sent to its linked door", "Hold Shift for details"),
                tooltip(class_1836.field_41070));
        assertEquals(4, tooltip(class_1836.field_41071).size());
        assertEquals("Sneak and right-click a door to clear its link", tooltip(class_1836.field_41071).get(2));
    }

    @Test
    void entityAndDoorCooldowns() {
        use(A);
        use(B);
        // Timeline from 1000. The player is sent from A to B. The pig tries A at 1059, 59 ticks
        // after A was used, and is refused. At 1060 it is sent. The player tries B at 1099, 99
        // ticks after its last send, and is refused. At 1100 it is sent.
        assertTrue(step(player, A));
        class_1297 pig = new class_1297(world, "Pig");
        world.time += 59;
        assertFalse(step(pig, A), "door cooldown is 60 ticks");
        world.time += 1;
        assertTrue(step(pig, A));
        world.time += 39;
        assertFalse(step(player, B), "entity cooldown is 100 ticks");
        world.time += 1;
        assertTrue(step(player, B));
    }

    @Test
    void unlinkedDoorOrMissingPartnerSendsNobody() {
        assertFalse(step(player, A));
        use(A);
        use(B);
        // With B removed, a step on A sends nobody, and the test then expects A's own link to be
        // cleared.
        world.method_8650(B, false);
        assertFalse(step(player, A));
        assertFalse(door(A).hasLink());
    }

    @Test
    void sameDoorTwiceOrAClientWorldLinksNothing() {
        use(A);
        // Clicking the same door twice must not link the door to itself.
        use(A);
        assertFalse(door(A).hasLink());

        // On a client world the click reports success (field_5812) but sends no message. The
        // player is replaced so that use() clicks in this world.
        class_1937 client = new class_1937(true);
        client.method_8652(A, block.method_9564(), 3);
        player = new class_1657(client, "Steve");
        assertEquals(class_1269.field_5812, use(A));
        assertNull(player.lastMessage);
    }
}
