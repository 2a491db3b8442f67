// Stand-in for the game's StructureTemplate (Yarn: net.minecraft.structure.StructureTemplate); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Blocks read from a structure file (size, palette, blocks), placed mirrored and rotated about the origin. */
public class class_3499 {
    private class_2382 size = new class_2382(0, 0, 0);
    private final List<Map.Entry<class_2338, class_2680>> blocks = new ArrayList<>();

    // getSize
    public class_2382 method_15160() { return size; }

    // place
    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 data, class_5819 random, int flags) {
        if (blocks.isEmpty()) return false;
        for (Map.Entry<class_2338, class_2680> e : blocks) {
            class_2680 state = e.getValue();
            // Only the axis property turns with the rotation, and the mirror leaves states alone;
            // the game's place passes every state through the block's mirror and rotate.
            if (state.method_28498(class_2741.field_12496) && (data.method_15113() == class_2470.field_11463 || data.method_15113() == class_2470.field_11465)) {
                class_2350.class_2351 axis = state.method_11654(class_2741.field_12496);
                state = state.method_11657(class_2741.field_12496, axis == class_2350.class_2351.field_11048 ? class_2350.class_2351.field_11051
                        : axis == class_2350.class_2351.field_11051 ? class_2350.class_2351.field_11048 : axis);
            }
            // The pivot is ignored, so positions turn about the template's origin; the game's
            // place mirrors and rotates them about the pivot.
            world.method_8652(transform(data, e.getKey()).method_10069(pos.method_10263(), pos.method_10264(), pos.method_10260()), state, flags);
        }
        return true;
    }

    // readNbt (the mod calls it without the block lookup the game's takes)
    @SuppressWarnings("unchecked")
    public void method_15183(class_2487 nbt) {
        List<Object> s = (List<Object>) nbt.values.getOrDefault("size", List.of(0, 0, 0));
        size = new class_2382((Integer) s.get(0), (Integer) s.get(1), (Integer) s.get(2));
        List<class_2680> palette = new ArrayList<>();
        for (Object o : (List<Object>) nbt.values.getOrDefault("palette", List.of())) {
            class_2487 entry = (class_2487) o;
            class_2680 state = class_7923.field_41175.method_10223(new class_2960(entry.method_10558("Name"))).method_9564();
            for (Map.Entry<String, Object> p : entry.method_10562("Properties").values.entrySet()) state = with(state, p.getKey(), (String) p.getValue());
            palette.add(state);
        }
        blocks.clear();
        for (Object o : (List<Object>) nbt.values.getOrDefault("blocks", List.of())) {
            class_2487 b = (class_2487) o;
            List<Object> p = (List<Object>) b.values.get("pos");
            blocks.add(Map.entry(new class_2338((Integer) p.get(0), (Integer) p.get(1), (Integer) p.get(2)), palette.get(b.method_10550("state"))));
        }
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, String name, String value) {
        @SuppressWarnings("unchecked")
        class_2769<T> property = (class_2769<T>) state.method_26204().method_9595().method_11663(name);
        return property == null ? state : property.method_11900(value).map(v -> state.method_11657(property, v)).orElse(state);
    }

    // calculateBoundingBox
    public class_3341 method_16187(class_3492 data, class_2338 pos) {
        // The game's version turns the far corner about the placement data's pivot; this stub
        // turns it about the origin.
        class_2338 far = transform(data, new class_2338(size.method_10263() - 1, size.method_10264() - 1, size.method_10260() - 1));
        return class_3341.method_34390(pos, far.method_10069(pos.method_10263(), pos.method_10264(), pos.method_10260()));
    }

    private static class_2338 transform(class_3492 data, class_2338 p) {
        int x = p.method_10263(), z = p.method_10260();
        if (data.method_15114() == class_2415.field_11300) z = -z;
        else if (data.method_15114() == class_2415.field_11301) x = -x;
        return new class_2338(x, p.method_10264(), z).method_10070(data.method_15113());
    }
}
