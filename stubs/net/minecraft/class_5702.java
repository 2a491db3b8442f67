// Stand-in for the game's BlockStateRaycastContext (Yarn: net.minecraft.world.BlockStateRaycastContext); members this mod uses.
package net.minecraft;

import java.util.function.Predicate;

public class class_5702 {
    private final class_243 start, end;
    private final Predicate<class_2680> statePredicate;

    public class_5702(class_243 start, class_243 end, Predicate<class_2680> statePredicate) {
        this.start = start;
        this.end = end;
        this.statePredicate = statePredicate;
    }

    // getStart
    public class_243 method_32884() { return start; }
    // getEnd
    public class_243 method_32883() { return end; }
    // getStatePredicate
    public Predicate<class_2680> method_32885() { return statePredicate; }
}
