// Stand-in for Minecraft 1.20.1's BlockEntity.
package net.minecraft;

public class class_2586 {
    public final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
    }

    protected void method_11007(class_2487 nbt) {
    }

    public void method_11014(class_2487 nbt) {
    }

    /** Saves the block entity, as the game does when its chunk is written. */
    public class_2487 createNbt() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    /** The stand-in has no chunks to mark for saving. */
    public void method_5431() {
    }
}
