// Stand-in for the game's ArrowEntity (Yarn: net.minecraft.entity.projectile.ArrowEntity); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1667 extends class_1665 {
    /**
     * Unlike the game, these effects are never saved to NBT.
     */
    private final List<class_1293> effects = new ArrayList<>();

    public class_1667(class_1299<? extends class_1667> type, class_1937 world) {
        super(type, world);
    }

    public class_1667(class_1937 world, class_1309 owner) {
        super(class_1299.field_6122, owner, world);
    }

    // addEffect: given to whatever the arrow hits
    public void method_7463(class_1293 effect) { this.effects.add(effect); }

    // onHit
    protected void method_7450(class_1309 target) {
        super.method_7450(target);
        for (class_1293 effect : this.effects) target.method_6092(effect);
    }
}
