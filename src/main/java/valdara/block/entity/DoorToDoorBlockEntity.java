package valdara.block.entity;

import valdara.DoorToDoor;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Stores one linked position and moves entities there, with a per-door cooldown and a shared
 * per-entity cooldown.
 */
public class DoorToDoorBlockEntity extends class_2586 {
    private class_2338 linkedDoorPos = null;
    private long lastTeleportTime = 0;
    /**
     * Per-door cooldown in world ticks, compared against the world time.
     */
    private static final long TELEPORT_COOLDOWN = 60; // 3 seconds (60 ticks)

    // Track which entities are in teleportation cooldown (entity -> world time when added); an
    // entity that is gone drops out by itself
    private static final Map<class_1297, Long> ENTITY_TELEPORT_COOLDOWNS = new WeakHashMap<>();
    /**
     * Shared across all doors, so an entity arriving on the partner cannot be sent straight back;
     * 100 ticks is longer than the 60-tick door cooldown.
     */
    private static final long ENTITY_COOLDOWN = 100; // 5 seconds (100 ticks) - prevents ping-ponging

    public DoorToDoorBlockEntity(class_2338 pos, class_2680 state) {
        super(DoorToDoor.DOOR_TO_DOOR_BLOCK_ENTITY_TYPE, pos, state);
    }

    /**
     * The link is saved as three ints; with no link nothing is written, and that absence is what
     * reads back as unlinked.
     */
    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        if (linkedDoorPos != null) {
            nbt.method_10569("LinkedX", linkedDoorPos.method_10263());
            nbt.method_10569("LinkedY", linkedDoorPos.method_10264());
            nbt.method_10569("LinkedZ", linkedDoorPos.method_10260());
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Only LinkedX is checked; the position is rebuilt from all three keys. Without the key
        // the field keeps its current value.
        if (nbt.method_10545("LinkedX")) {
            int x = nbt.method_10550("LinkedX");
            int y = nbt.method_10550("LinkedY");
            int z = nbt.method_10550("LinkedZ");
            linkedDoorPos = new class_2338(x, y, z);
        }
    }

    /**
     * Marks the entity dirty so the new link is saved with the chunk.
     */
    public void setLinkedDoor(class_2338 pos) {
        this.linkedDoorPos = pos;
        this.method_5431();
    }

    public void clearLink() {
        this.linkedDoorPos = null;
        this.method_5431();
    }

    public boolean hasLink() {
        return linkedDoorPos != null;
    }

    public void tryTeleportEntity(class_1297 entity) {
        // Only runs on the server for a linked door.
        if (field_11863 == null || field_11863.field_9236 || linkedDoorPos == null) return;

        long currentTime = field_11863.method_8510();

        // Check if this specific entity was recently teleported (anti-ping-pong)
        Long lastEntityTeleport = ENTITY_TELEPORT_COOLDOWNS.get(entity);
        // The difference in ticks is measured from the stored world time, e.g. stored 1000 and now
        // 1050 gives 50 < 100, so the entity is skipped.
        if (lastEntityTeleport != null && (currentTime - lastEntityTeleport) < ENTITY_COOLDOWN) {
            return; // This entity is still in cooldown
        }

        // Check general cooldown for spam prevention
        if (currentTime - lastTeleportTime < TELEPORT_COOLDOWN) return;

        // Verify linked door still exists
        // A missing partner drops this side of the link, so later contacts stop at the null check.
        if (!(field_11863.method_8321(linkedDoorPos) instanceof DoorToDoorBlockEntity)) {
            // Linked door was removed or is invalid
            clearLink();
            return;
        }

        // Calculate target position (standing on top of the linked door)
        double targetX = linkedDoorPos.method_10263() + 0.5;
        // Lands on top of the partner block, so the entity arrives touching it; the per-entity
        // cooldown stops an immediate bounce back.
        double targetY = linkedDoorPos.method_10264() + 1.0;
        double targetZ = linkedDoorPos.method_10260() + 0.5;

        // Send portal particles before teleport
        if (field_11863 instanceof class_3218 serverWorld) {
            // Source particles are spawned before the move, using the entity's position before it
            // teleports.
            serverWorld.method_14199(class_2398.field_11214,
                    entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                    150, 0.7, 1.4, 0.7, 0.15);
            serverWorld.method_14199(class_2398.field_11207,
                    entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                    100, 0.6, 1.0, 0.6, 0.02);
            serverWorld.method_14199(class_2398.field_11215,
                    entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                    120, 0.8, 1.2, 0.8, 0.0);
            serverWorld.method_14199(class_2398.field_11216,
                    entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                    60, 0.6, 0.8, 0.6, 0.03);
            serverWorld.method_14199(class_2398.field_29644,
                    entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                    40, 0.5, 0.7, 0.5, 0.0);

            // Also spawn particles at destination
            serverWorld.method_14199(class_2398.field_11214,
                    targetX, targetY, targetZ,
                    150, 0.7, 1.4, 0.7, 0.15);
            serverWorld.method_14199(class_2398.field_11207,
                    targetX, targetY, targetZ,
                    100, 0.6, 1.0, 0.6, 0.02);
            serverWorld.method_14199(class_2398.field_11215,
                    targetX, targetY, targetZ,
                    120, 0.8, 1.2, 0.8, 0.0);
            serverWorld.method_14199(class_2398.field_11216,
                    targetX, targetY, targetZ,
                    60, 0.6, 0.8, 0.6, 0.03);
            serverWorld.method_14199(class_2398.field_29644,
                    targetX, targetY, targetZ,
                    40, 0.5, 0.7, 0.5, 0.0);

            // Teleport the entity
            entity.method_5859(targetX, targetY, targetZ);
        }

        // Play sounds at both ends
        field_11863.method_8396(null, field_11867,
                class_3417.field_14879,
                class_3419.field_15245, 0.8f, 1.0f);
        // Sounds, cooldowns and messages run even if the world is not a server world and no move
        // happened.
        field_11863.method_8396(null, field_11867,
                class_3417.field_26980,
                class_3419.field_15245, 0.6f, 1.6f);
        field_11863.method_8396(null, linkedDoorPos,
                class_3417.field_14879,
                class_3419.field_15245, 0.8f, 1.0f);
        field_11863.method_8396(null, linkedDoorPos,
                class_3417.field_14703,
                class_3419.field_15245, 0.6f, 1.0f);

        // Any entity passing through starts this door's cooldown, blocking other entities for 60
        // ticks.
        lastTeleportTime = currentTime;

        // Add entity to cooldown map (prevents it from being teleported again for 5 seconds)
        ENTITY_TELEPORT_COOLDOWNS.put(entity, currentTime);

        // Show message for players
        if (entity instanceof class_1657 player) {
            // The action bar message and effect go only to players.
            player.method_7353(
                    class_2561.method_43470("Teleported through the Door To Door!")
                            .method_27692(class_124.field_1076),
                    true
            );

            // Give player a short status effect after teleporting
            player.method_6092(new class_1293(
                    class_1294.field_5912,
                    60,  // 3 seconds (60 ticks)
                    0,   // amplifier 0 (level I)
                    false,
                    false
            ));
        }

        // Logs every teleport at info level.
        DoorToDoor.LOGGER.info("Entity {} teleported from {} to {}",
                entity.method_5477().getString(), field_11867, linkedDoorPos);
    }

    /**
     * Called on server-side breaks; clears the partner's link where it still points back here.
     */
    public void onDoorBroken() {
        if (linkedDoorPos != null && field_11863.method_8321(linkedDoorPos) instanceof DoorToDoorBlockEntity partner
                && field_11867.equals(partner.linkedDoorPos)) {
            partner.clearLink();
        }
    }
}
