// Stand-in for the game's EquipmentSlot (Yarn: net.minecraft.entity.EquipmentSlot); members this mod uses.
package net.minecraft;

/**
 * Unlike the game's, these slots carry no hand or armour type.
 */
public enum class_1304 {
    // MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
    field_6173(0), field_6171(1), field_6166(0), field_6172(1), field_6174(2), field_6169(3);

    private final int entityId;

    class_1304(int entityId) {
        this.entityId = entityId;
    }

    // getEntitySlotId: index within the hand or the armour list
    public int method_5927() { return entityId; }
}
