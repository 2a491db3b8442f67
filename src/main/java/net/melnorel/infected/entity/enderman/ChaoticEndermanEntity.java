/*
 * An enderman variant that also hunts players. On the client it sheds blue dust particles on every
 * movement tick, and when a game rule allows it can drop one of two items on death.
 */
package net.melnorel.infected.entity.enderman;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1400;
import net.minecraft.class_1560;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.joml.Vector3f;

public class ChaoticEndermanEntity extends class_1560 {
    public ChaoticEndermanEntity(class_1299<? extends class_1560> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 8;
    }

    @Override
    protected void method_5959() {
        // Added at priority 3 before super registers its own goals; both flags are false, so the
        // player search does not require line of sight.
        this.field_6185.method_6277(3, new class_1400(this, class_1657.class, false, false));
        super.method_5959();
    }

    protected class_3414 method_5994() {
        // While method_7028() is true, one fixed sound is used; otherwise nextInt(2) picks either
        // of two other sounds with equal odds.
        return this.method_7028() ? class_3417.field_14713 : (this.field_5974.method_43048(2) == 0 ? class_3417.field_14797 : class_3417.field_14696);
    }

    @Override
    public void method_6007() {
        if (this.field_6002.field_9236) {
            // Spawns two particles per tick on the client only. The dust colour is (0, 0.5, 1)
            // with a random scale in [0, 1). Horizontal speed lies in [-1, 1) and vertical speed
            // in (-1, 0].
            for (int i = 0; i < 2; ++i) {
                this.field_6002.method_8406(
                        new class_2390(new Vector3f(0f, 0.5f, 1f), field_5974.method_43057()),
                        this.method_23322(1.5d),
                        this.method_23319() - 0.25d,
                        this.method_23325(1.5d),
                        (field_5974.method_43058() - 0.5D) * 2.0D,
                        -field_5974.method_43058(),
                        (field_5974.method_43058() - 0.5D) * 2.0D);
            }
        }
        super.method_6007();
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        // When this game rule is off, no extra item is dropped.
        if (!field_6002.method_8450().method_8355(class_1928.field_19391)) {
            return;
        }
        // The rolls are exclusive: 1 in 60 drops the first item, and otherwise 1 in 4 drops the
        // second. That makes the second item drop in 59/240 of deaths, about 24.6%.
        if (field_5974.method_43048(60) == 0) {
            method_5699(new class_1799(class_1802.field_8449, 1), 0.1f);
        } else if (field_5974.method_43048(4) == 0) {
            method_5699(new class_1799(class_1802.field_8634, 1), 0.1f);
        }
    }
}
