// Stand-in for Minecraft 1.20.1's ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11207 = new class_2400("field_11207");
    public static final class_2400 field_11214 = new class_2400("field_11214");
    public static final class_2400 field_11215 = new class_2400("field_11215");
    public static final class_2400 field_11216 = new class_2400("field_11216");
    public static final class_2400 field_29644 = new class_2400("field_29644");
}
