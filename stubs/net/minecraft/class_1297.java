// Stand-in for Minecraft 1.20.1's Entity: a world, a position, a name and a sneaking flag.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    private final String name;
    private double x, y, z;
    public boolean sneaking;

    public class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_5859(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}
