// Stand-in for Minecraft 1.20.1's World: block states, block entities, a settable time and drops.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public long time;
    public final List<class_1799> drops = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public long method_8510() {
        return time;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.get(pos);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * The flags are ignored here and true is always returned. The game uses the flags and can
     * return false.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            blockEntity.field_11863 = this;
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    /**
     * The move argument is ignored here, unlike in the game.
     */
    public boolean method_8650(class_2338 pos, boolean move) {
        blockEntities.remove(pos);
        return states.remove(pos) != null;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        System.out.println("sound " + sound.name() + " at " + pos);
    }

    void drop(class_2338 pos, class_1799 stack) {
        drops.add(stack);
        System.out.println("dropped " + stack + " at " + pos);
    }
}
