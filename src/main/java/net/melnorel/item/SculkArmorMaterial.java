/*
 * Armor material whose per-slot durability and protection come from four-entry tables indexed by
 * the slot's method_5927 value, so only indices 0 to 3 are valid. Durability is DURABILITY times
 * the table entry; for example, index 0 gives 15 x 13 = 195 and index 2 gives 15 x 16 = 240. The
 * other methods return constants: enchantability 12, repair ingredient field_17500, the name
 * "sensor_helmet", and 1.0F and 0.0F.
 */
package net.melnorel.item;

import net.minecraft.class_1304;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public class SculkArmorMaterial implements class_1741 {
    private static final int[] BASE_DURABILITY = new int[]{13, 15, 16, 11};
    private static final int[] PROTECTION_VALUES = new int[]{2, 7, 9, 2};
    private static final int DURABILITY = 15;
    private static final int ECHANTABILITY = 12;

    @Override
    public int method_7696(class_1304 slot) {
        return DURABILITY * BASE_DURABILITY[slot.method_5927()];
    }

    @Override
    public int method_7697(class_1304 slot) {
        return PROTECTION_VALUES[slot.method_5927()];
    }

    @Override
    public int method_7699() {
        return ECHANTABILITY;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_28083;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.method_8091(class_1802.field_17500);
    }

    @Override
    public String method_7694() {
        return "sensor_helmet";
    }

    @Override
    public float method_7700() {
        return 1.0F;
    }

    @Override
    public float method_24355() {
        return 0.0F;
    }
}
