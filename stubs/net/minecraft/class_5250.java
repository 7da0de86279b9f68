// Stand-in for Minecraft 1.20.1's MutableText: its string and formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formatting) {
        Collections.addAll(this.formatting, formatting);
        return this;
    }
}
