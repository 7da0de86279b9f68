// Stand-in for Minecraft 1.20.1's Screen: only the Shift key state, a plain field that is false unless set.
package net.minecraft;

public class class_437 {
    public static boolean shiftDown;

    public static boolean method_25442() {
        return shiftDown;
    }
}
