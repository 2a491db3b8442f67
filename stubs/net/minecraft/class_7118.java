// Stand-in for the game's LichenGrower (Yarn: net.minecraft.block.LichenGrower); members this mod uses.
package net.minecraft;

/** How a multiface block spreads; the stand-in keeps the checker its block gives it. */
public class class_7118 {
    private final class_7118.class_7120 growChecker;

    public class_7118(class_7118.class_7120 growChecker) {
        this.growChecker = growChecker;
    }

    public abstract static class class_7119 implements class_7118.class_7120 {
        protected final class_5778 lichen;

        public class_7119(class_5778 lichen) {
            this.lichen = lichen;
        }

        // canGrow: into air, into the same block, or into water
        public boolean method_41458(class_1922 world, class_2338 pos, class_2338 growPos, class_2350 direction, class_2680 state) {
            return state.method_26215() || state.method_27852(lichen) || state.method_27852(class_2246.field_10382);
        }
    }

    public interface class_7120 {
        // getGrowTypes
        class_7118.class_7123[] method_41460();
        // canGrow
        boolean method_41462(class_2680 state);
    }

    public enum class_7123 {
        // SAME_POSITION
        field_37598;
    }
}
