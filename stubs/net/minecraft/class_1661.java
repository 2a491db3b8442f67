// Stand-in for the game's PlayerInventory (Yarn: net.minecraft.entity.player.PlayerInventory): the player's carried and worn stacks.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_1661 {
    // main (36, the first 9 the hotbar), armor (feet, legs, chest, head), offHand
    public final class_1799[] field_7547 = filled(36), field_7548 = filled(4), field_7544 = filled(1);
    // selectedSlot
    public int field_7545;
    // player
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    private static class_1799[] filled(int n) {
        class_1799[] a = new class_1799[n];
        Arrays.fill(a, class_1799.field_8037);
        return a;
    }

    // getMainHandStack
    public class_1799 method_7391() { return field_7547[field_7545]; }

    // insertStack: fills stacks of the same item first, then empty slots; true when any of it went in
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before = stack.method_7947();
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < field_7547.length && !stack.method_7960(); i++) {
                class_1799 slot = field_7547[i];
                // Stacks merge on item alone and the offhand is never tried; the game also needs
                // equal NBT before merging.
                if (pass == 0 && !slot.method_7960() && slot.method_7909() == stack.method_7909() && !stack.method_7963()) {
                    int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                    if (moved > 0) {
                        slot.method_7933(moved);
                        stack.method_7934(moved);
                    }
                } else if (pass == 1 && slot.method_7960()) {
                    field_7547[i] = stack.method_7972();
                    stack.method_7939(0);
                }
            }
        }
        return stack.method_7947() < before;
    }

    // updateItems: every stack carried or worn ticks, told its slot and whether it is the selected one
    public void method_7381() {
        for (class_1799[] list : List.of(field_7547, field_7548, field_7544)) {
            for (int i = 0; i < list.length; i++) {
                if (!list[i].method_7960()) list[i].method_7917(field_7546.field_6002, field_7546, i, field_7545 == i);
            }
        }
    }
}
