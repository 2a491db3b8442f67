package net.melnorel.item.projectile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;
import net.minecraft.class_953;

/**
 * Draws the thrown grenade as the item it was thrown from.
 */
@Environment(EnvType.CLIENT)
public class SonicGrenadeRenderer extends class_953<SonicGrenadeEntity> {
    /**
     * Keeps no state of its own; the base renderer does all the drawing.
     */
    public SonicGrenadeRenderer(class_5617.class_5618 context) {
        super(context);
    }
}
