// Stand-in for the game's BlockEntity (Yarn: net.minecraft.block.entity.BlockEntity); members this mod uses.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    private class_2680 cachedState;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        // The position is stored as given; the game's block entity stores an immutable copy of it.
        this.field_11867 = pos;
        this.cachedState = state;
    }

    // getWorld
    public class_1937 method_10997() { return field_11863; }
    // setWorld
    public void method_31662(class_1937 world) { field_11863 = world; }
    // hasWorld
    public boolean method_11002() { return field_11863 != null; }
    // writeNbt
    protected void method_11007(class_2487 nbt) { }
    // createNbt
    public class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }
    // getCachedState
    public class_2680 method_11010() { return cachedState; }
    // setCachedState
    public void method_31664(class_2680 state) { cachedState = state; }
    // getType
    public class_2591<?> method_11017() { return type; }
    // markRemoved
    public void method_11012() { removed = true; }
    // readNbt
    public void method_11014(class_2487 nbt) { }
    // isRemoved
    public boolean method_11015() { return removed; }
    // getPos
    public class_2338 method_11016() { return field_11867; }
    // world
    protected class_1937 field_11863;
    // pos
    protected final class_2338 field_11867;
}
