// Stand-in for the game's ThrownItemEntity (Yarn: net.minecraft.entity.projectile.thrown.ThrownItemEntity); members this mod uses.
package net.minecraft;

/** A thrown entity that shows an item: the stack it was thrown from, or its default item. */
public abstract class class_3857 extends class_1682 implements class_3856 {
    private class_1799 item = class_1799.field_8037;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    // setItem: keeps one item of the thrown stack
    public void method_16940(class_1799 stack) {
        // The game also keeps a stack of the default item that has NBT; this stub drops it.
        if (!stack.method_31574(method_16942())) {
            this.item = stack.method_7972();
            this.item.method_7939(1);
        }
    }

    // getDefaultItem
    protected abstract class_1792 method_16942();

    // getItem
    protected class_1799 method_16943() {
        return item.method_7960() ? new class_1799(method_16942()) : item;
    }

    // getStack
    @Override
    public class_1799 method_7495() {
        return method_16943();
    }
}
