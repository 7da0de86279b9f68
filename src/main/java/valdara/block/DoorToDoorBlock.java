/*
 * Block that owns a DoorToDoorBlockEntity and turns player use, entity contact and breaking into
 * calls on it. A use with method_5715 true clears this door's own link; a plain use passes the
 * position to DoorToDoor.setLinkingDoor, which pairs it with the player's earlier selection.
 * method_9591 forwards its entity to tryTeleportEntity, and breaking calls onDoorBroken before the
 * default handling. Every hook skips that work when field_9236 is true, so link and teleport state
 * change only where it is false.
 */
package valdara.block;

import valdara.DoorToDoor;
import valdara.block.entity.DoorToDoorBlockEntity;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class DoorToDoorBlock extends class_2248 implements class_2343 {
    public DoorToDoorBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // A new entity starts unlinked until setLinkedDoor or saved LinkedX/Y/Z data fill it.
        return new DoorToDoorBlockEntity(pos, state);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        if (world.field_9236) {
            // The same result is returned on both sides, but only the side with field_9236 false
            // does the linking work.
            return class_1269.field_5812;
        }

        if (world.method_8321(pos) instanceof DoorToDoorBlockEntity door) {
            // Check if player is sneaking (shift) to clear link
            if (player.method_5715()) {
                // Only this door forgets its link; the partner still points here and keeps sending
                // entities to this door.
                door.clearLink();
                player.method_7353(
                        class_2561.method_43470("Door link cleared!")
                                .method_27692(class_124.field_1054),
                        true
                );
                world.method_8396(null, pos, class_3417.field_15119,
                        class_3419.field_15245, 0.5f, 1.0f);
            } else {
                // Normal click - select door for linking
                player.method_7353(
                        class_2561.method_43470("Door selected for linking! Right-click another door to connect them.")
                                .method_27692(class_124.field_1060),
                        true
                );
                // Sent before the link is tried, so a completed link's message is the one left.
                world.method_8396(null, pos, class_3417.field_14725.comp_349(),
                        class_3419.field_15245, 0.5f, 1.2f);
                // The first plain use stores this position; a plain use on a second door completes
                // the link, and using the same door twice just keeps it selected.
                DoorToDoor.setLinkingDoor(player, pos);
            }
        }

        return class_1269.field_5812;
    }

    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        if (world.field_9236) return;

        // tryTeleportEntity checks the link, both cooldowns and the partner itself, so calls
        // repeated within a cooldown do nothing.
        if (world.method_8321(pos) instanceof DoorToDoorBlockEntity door) {
            door.tryTeleportEntity(entity);
        }
    }

    @Override
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state,
            class_2586 blockEntity, class_1799 tool) {
        // The break hook is called only for server-side breaks; onDoorBroken clears the partner's
        // link back to this door.
        if (!world.field_9236 && blockEntity instanceof DoorToDoorBlockEntity door) {
            door.onDoorBroken();
        }
        // Runs after the partner's link is cleared and keeps the default break behaviour;
        // onDoorBroken changes only the partner, not this entity.
        super.method_9556(world, player, pos, state, blockEntity, tool);
    }
}
