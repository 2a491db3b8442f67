// Stand-in for the game's RaycastContext (Yarn: net.minecraft.world.RaycastContext); members this mod uses.
package net.minecraft;

public class class_3959 {
    private final class_243 start, end;
    private final class_3960 shapeType;
    private final class_3726 shapeContext;

    public class_3959(class_243 start, class_243 end, class_3959.class_3960 shapeType, class_3959.class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        // The entity is ignored; the game builds the shape context from it.
        this.shapeContext = class_3726.method_16194();
    }

    // getStart
    public class_243 method_17750() { return start; }
    // getEnd
    public class_243 method_17747() { return end; }
    // getBlockShape
    public class_265 method_17748(class_2680 state, class_1922 world, class_2338 pos) {
        return shapeType == class_3960.field_17558 ? state.method_26194(world, pos, shapeContext) : state.method_26172(world, pos, shapeContext);
    }

    /** Which fluids a ray stops at; the stand-in's rays pass through fluids. */
    public enum class_242 {
        // NONE
        field_1348;
    }

    public enum class_3960 {
        // COLLIDER, OUTLINE
        field_17558, field_17559;
    }
}
