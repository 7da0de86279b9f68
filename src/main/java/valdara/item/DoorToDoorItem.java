package valdara.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Item tied to a block through the superclass constructor; adds an always-on glow and a tooltip
 * whose length depends on the context flag and the Shift key.
 */
public class DoorToDoorItem extends class_1747 {

    public DoorToDoorItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Always show the "enchanted" glow
    }

    /**
     * Appends to the supplied list, so lines follow whatever the caller already added.
     */
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // This first line is added in both branches, so it is always the top line this method
        // contributes.
        tooltip.add(class_2561.method_43471("item.door-to-door-tvrm4psz.valdara.tooltip")
                .method_27692(class_124.field_1075));

        // Details are shown with advanced tooltips enabled or while Shift is held
        if (context.method_8035() || class_437.method_25442()) {
            tooltip.add(class_2561.method_43471("item.door-to-door-tvrm4psz.valdara.tooltip.detail1")
                    .method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43471("item.door-to-door-tvrm4psz.valdara.tooltip.detail2")
                    .method_27692(class_124.field_1080));
            // Unlike the lines above, this passes literal text rather than a key through a
            // different factory.
            tooltip.add(class_2561.method_43470("Teleportation Range: Same Dimension")
                    .method_27692(class_124.field_1064));
        } else {
            // Only this one line is added when neither holds.
            tooltip.add(class_2561.method_43471("tooltip.door-to-door-tvrm4psz.hold_shift")
                    .method_27695(class_124.field_1054, class_124.field_1056));
        }
    }
}
