/*
 * Registers one block, its block entity type and its item under the same id, adds the item to an
 * item group's entry list, and keeps the table of pending door links for each player. The block is
 * registered first because the block entity type is built from DOOR_TO_DOOR_BLOCK. Every
 * DoorToDoorBlockEntity constructor reads DOOR_TO_DOOR_BLOCK_ENTITY_TYPE, so onInitialize must run
 * before any door entity is created. The block calls setLinkingDoor on each plain use. The first
 * call stores that door's position for the player, and a later call on a different door links both
 * block entities and removes the entry.
 */
package valdara;

import valdara.block.DoorToDoorBlock;
import valdara.block.entity.DoorToDoorBlockEntity;
import valdara.item.DoorToDoorItem;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoorToDoor implements ModInitializer {
	/**
	 * Serves as both the logger name and the namespace of all three registry ids, so changing it
	 * changes every registered id.
	 */
	public static final String MOD_ID = "door-to-door-tvrm4psz";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	//  Items
	public static class_1792 DOOR_TO_DOOR_ITEM;

	//  Blocks
	public static class_2248 DOOR_TO_DOOR_BLOCK;

	//  Block Entities
	public static class_2591<DoorToDoorBlockEntity> DOOR_TO_DOOR_BLOCK_ENTITY_TYPE;

	// Track players in linking mode; a player object that is gone drops out by itself
	private static final Map<class_1657, class_2338> LINKING_DOORS = new WeakHashMap<>();

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Door To Door Mod!");

		// Register Block
		DOOR_TO_DOOR_BLOCK = class_2378.method_10230(
				class_7923.field_41175,
				new class_2960(MOD_ID, "valdara"),
				new DoorToDoorBlock(class_4970.class_2251.method_9637()
						.method_9629(3.0F, 6.0F)
						.method_9626(class_2498.field_11533)
						.method_9631(state -> 5)
						.method_22488())
		);

		// Register Block Entity
		DOOR_TO_DOOR_BLOCK_ENTITY_TYPE = class_2378.method_10230(
				class_7923.field_41181,
				new class_2960(MOD_ID, "valdara"),
				FabricBlockEntityTypeBuilder.create(DoorToDoorBlockEntity::new, DOOR_TO_DOOR_BLOCK).build()
		);

		// Register Item
		DOOR_TO_DOOR_ITEM = class_2378.method_10230(
				class_7923.field_41178,
				new class_2960(MOD_ID, "valdara"),
				new DoorToDoorItem(DOOR_TO_DOOR_BLOCK, new class_1792.class_1793().method_7889(16))
		);

		// Add to creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			// Runs each time the tab's entries are built, so it reads DOOR_TO_DOOR_ITEM after
			// onInitialize has assigned it.
			entries.method_45421(DOOR_TO_DOOR_ITEM);
		});
	}

	// Helper method to set linking door
	public static void setLinkingDoor(class_1657 player, class_2338 pos) {
		// A position stored by an earlier call is the first door, and pos is the second.
		class_2338 existingPos = LINKING_DOORS.get(player);

		// Link the two doors together
		if (existingPos != null && !existingPos.equals(pos)
				&& player.method_37908().method_8321(existingPos) instanceof DoorToDoorBlockEntity door1
				&& player.method_37908().method_8321(pos) instanceof DoorToDoorBlockEntity door2) {

			// Each side points at the other, so either door can send entities to its partner. This
			// branch runs only when both positions differ and both hold a DoorToDoorBlockEntity in
			// the player's world.
			door1.setLinkedDoor(pos);
			door2.setLinkedDoor(existingPos);

			// The block sends its "selected" message before this call, so this one is left.
			player.method_7353(
					class_2561.method_43470("Doors linked successfully!").method_27692(class_124.field_1060),
					true
			);

			// The links above are set whatever field_9236 is; only the particles and sounds depend
			// on it being false.
			if (!player.method_37908().field_9236) {
				class_1937 world = player.method_37908();
				if (world instanceof class_3218 serverWorld) {
					// Each effect point sits at the block's horizontal centre, one block above its
					// base: a door at (10, 64, -3) gives (10.5, 65.0, -2.5).
					double x1 = existingPos.method_10263() + 0.5;
					double y1 = existingPos.method_10264() + 1.0;
					double z1 = existingPos.method_10260() + 0.5;
					double x2 = pos.method_10263() + 0.5;
					double y2 = pos.method_10264() + 1.0;
					double z2 = pos.method_10260() + 0.5;

					// First door particles
					serverWorld.method_14199(class_2398.field_11215, x1, y1, z1, 140, 0.8, 1.2, 0.8, 0.0);
					serverWorld.method_14199(class_2398.field_11207, x1, y1, z1, 90, 0.6, 1.0, 0.6, 0.01);
					serverWorld.method_14199(class_2398.field_11216, x1, y1, z1, 50, 0.6, 0.8, 0.6, 0.02);

					// Second door particles
					serverWorld.method_14199(class_2398.field_11215, x2, y2, z2, 140, 0.8, 1.2, 0.8, 0.0);
					serverWorld.method_14199(class_2398.field_11207, x2, y2, z2, 90, 0.6, 1.0, 0.6, 0.01);
					serverWorld.method_14199(class_2398.field_11216, x2, y2, z2, 50, 0.6, 0.8, 0.6, 0.02);
				}

				// Play linking sound
				world.method_8396(null, existingPos, class_3417.field_14703,
						class_3419.field_15245, 0.8F, 1.0F);
				world.method_8396(null, pos, class_3417.field_14703,
						class_3419.field_15245, 0.8F, 1.0F);
				world.method_8396(null, pos, class_3417.field_15119,
						class_3419.field_15245, 0.7F, 1.2F);
			}

			// Removing the entry ends the pairing, so the next plain use starts a new selection
			// instead of linking to this pair again.
			LINKING_DOORS.remove(player);
			return;
		}
		// Reached on a first selection, on a repeat click on the same door, and when the stored
		// position no longer holds a DoorToDoorBlockEntity; in each case pos replaces any earlier
		// entry for this player.
		LINKING_DOORS.put(player, pos);
	}
}
