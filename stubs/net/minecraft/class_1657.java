// Stand-in for Minecraft 1.20.1's PlayerEntity: prints and keeps its messages and keeps its effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1297 {
    public class_2561 lastMessage;
    public final List<class_1293> effects = new ArrayList<>();

    public class_1657(class_1937 world, String name) {
        super(world, name);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        lastMessage = message;
        System.out.println((overlay ? "action bar: " : "chat: ") + message.getString());
    }

    public boolean method_6092(class_1293 effect) {
        return effects.add(effect);
    }
}
