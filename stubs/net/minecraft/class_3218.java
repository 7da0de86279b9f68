// Stand-in for Minecraft 1.20.1's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    /**
     * Returns count here; the game returns how many players it sent particles to.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        System.out.println("particles " + particle + " x" + count + " at (" + x + ", " + y + ", " + z + ")");
        return count;
    }
}
