// Stand-in for the game's EntityPositionSource (Yarn: net.minecraft.world.event.EntityPositionSource); members this mod uses.
package net.minecraft;

import java.util.Optional;

/** Follows an entity (its position raised by yOffset) while it is in the world. */
public class class_5709 implements class_5716 {
    private final class_1297 entity;
    private final float yOffset;

    public class_5709(class_1297 entity, float yOffset) {
        this.entity = entity;
        this.yOffset = yOffset;
    }

    @Override
    public Optional<class_243> method_32956(class_1937 world) {
        return entity.method_31481() ? Optional.empty() : Optional.of(entity.method_19538().method_1031(0, yOffset, 0));
    }
}
