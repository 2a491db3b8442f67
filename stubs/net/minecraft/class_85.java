// Stand-in for the game's LeafEntry (Yarn: net.minecraft.loot.entry.LeafEntry); members this mod uses.
package net.minecraft;

import java.util.function.Supplier;

public abstract class class_85 extends class_79 {
    public static class class_86 extends class_79.class_80 {
        private final Supplier<class_85> factory;

        class_86(Supplier<class_85> factory) {
            this.factory = factory;
        }

        @Override
        public class_79 method_419() { return factory.get(); }
    }
}
