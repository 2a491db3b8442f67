// Stand-in for the game's EntityPose (Yarn: net.minecraft.entity.EntityPose); members this mod uses.
package net.minecraft;

public enum class_4050 {
    // STANDING, CROUCHING, DYING, ROARING, EMERGING, DIGGING
    field_18076, field_18081, field_18082, field_38097, field_38099, field_38100
}
