// Stand-in for Minecraft 1.20.1's ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;

    public class_1799(class_1935 item) {
        this.item = item.method_8389();
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        // The count is fixed at 1 here; a game stack keeps its own count.
        return 1;
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.getId(item);
    }
}
