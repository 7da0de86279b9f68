// Stand-in for Minecraft 1.20.1's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14703 = new class_3414("field_14703");
    public static final class_3414 field_14879 = new class_3414("field_14879");
    public static final class_3414 field_15119 = new class_3414("field_15119");
    public static final class_3414 field_26980 = new class_3414("field_26980");
    public static final class_6880.class_6883<class_3414> field_14725 =
            new class_6880.class_6883<>(new class_3414("field_14725"));
}
