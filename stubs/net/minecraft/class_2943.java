// Stand-in for the game's TrackedDataHandlerRegistry (Yarn: net.minecraft.entity.data.TrackedDataHandlerRegistry); members this mod uses.
package net.minecraft;

import java.util.Optional;

/**
 * Copying a BLOCK_POS makes a new position here; the game's copy returns the value itself.
 */
public class class_2943 {
    // BYTE
    public static final class_2941<Byte> field_13319 = class_2941.of(v -> v);
    // INTEGER
    public static final class_2941<Integer> field_13327 = class_2941.of(v -> v);
    // FLOAT
    public static final class_2941<Float> field_13320 = class_2941.of(v -> v);
    // BOOLEAN
    public static final class_2941<Boolean> field_13323 = class_2941.of(v -> v);
    // OPTIONAL_BLOCK_STATE
    public static final class_2941<Optional<class_2680>> field_13312 = class_2941.of(v -> v);
    // BLOCK_POS: read back on the client as a new position, as off the network
    public static final class_2941<class_2338> field_13324 = class_2941.of(p -> new class_2338(p.method_10263(), p.method_10264(), p.method_10260()));
    // OPTIONAL_BLOCK_POS
    public static final class_2941<Optional<class_2338>> field_13315 = class_2941.of(o -> o.map(field_13324::method_12714));
    // OPTIONAL_TEXT_COMPONENT (the stand-in's names are plain strings)
    public static final class_2941<Optional<String>> field_13325 = class_2941.of(v -> v);
    // NBT_COMPOUND
    public static final class_2941<class_2487> field_13318 = class_2941.of(v -> v);
    // ENTITY_POSE
    public static final class_2941<class_4050> field_18238 = class_2941.of(v -> v);
}
