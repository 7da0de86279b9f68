// Stand-in for Minecraft 1.20.1's AbstractBlock.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    public final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        public float hardness, resistance;
        public class_2498 sounds;
        public ToIntFunction<class_2680> luminance = state -> 0;
        public boolean opaque = true;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            this.sounds = sounds;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }
    }
}
