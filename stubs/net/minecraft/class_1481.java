// Stand-in for the game's TurtleEntity (Yarn: net.minecraft.entity.passive.TurtleEntity); members this mod uses.
package net.minecraft;

public class class_1481 extends class_1429 {
    // BABY_TURTLE_ON_LAND_FILTER
    public static final java.util.function.Predicate<class_1309> field_6921 = entity -> entity.method_6109() && !entity.method_5799();

    public class_1481(class_1299<? extends class_1481> type, class_1937 world) {
        super(type, world);
    }

    // createTurtleAttributes
    public static class_5132.class_5133 method_26896() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 30.0).method_26868(class_5134.field_23719, 0.25);
    }
}
