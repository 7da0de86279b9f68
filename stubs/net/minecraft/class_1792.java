// Stand-in for Minecraft 1.20.1's Item.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public class_1792 method_8389() {
        return this;
    }

    /**
     * This is always false here, while the game's Item glints for an enchanted stack.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    public static class class_1793 {
        public int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
