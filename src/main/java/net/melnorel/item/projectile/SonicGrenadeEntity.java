package net.melnorel.item.projectile;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3857;
import net.minecraft.class_5712;
import net.melnorel.SculkWorm;
import net.melnorel.SculkWormClient;

/**
 * A thrown sonic grenade. Where it lands it makes the noise of an explosion, which the sculk
 * creatures that hunt by sound hear as one, and then it is gone.
 */
public class SonicGrenadeEntity extends class_3857 {
    public SonicGrenadeEntity(class_1299<? extends SonicGrenadeEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * The grenade a thrower lets go of, just below its eyes. This is not a constructor: with a
     * second one, SonicGrenadeEntity::new, which registers the type, would be overloaded and the
     * entity type's generic argument could no longer be inferred from it.
     */
    public static SonicGrenadeEntity thrownBy(class_1309 owner, class_1937 world) {
        SonicGrenadeEntity grenade = new SonicGrenadeEntity(SculkWorm.SONIC_GRENADE_ENTITY, world);
        grenade.method_7432(owner);
        // Starts 0.1 below the thrower's eye height, not at its feet.
        grenade.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        return grenade;
    }

    /**
     * Names the item the renderer draws this entity as.
     */
    @Override
    protected class_1792 method_16942() {
        return SculkWorm.SONIC_GRENADE;
    }

    @Override
    public void method_5773() {
        // The base tick runs first, so the glow spawns at this tick's new position.
        super.method_5773();
        // The glow finds this grenade in its own block, rides on it and dies with it.
        if (this.field_6002.field_9236) {
            // Spawned 0.1 above the grenade with no velocity of its own; it only moves by riding
            // the grenade.
            this.field_6002.method_8406(SculkWormClient.SONIC_GRENADE_RISING, this.method_23317(), this.method_23318() + 0.1, this.method_23321(), 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // The base hit handling runs before the grenade makes its noise and is discarded.
        super.method_7488(hitResult);
        if (!this.field_6002.field_9236) {
            // The blast goes out as an explosion's vibration, so every listener in range, the
            // worms' included, takes it for one.
            this.field_6002.method_33596(this, class_5712.field_28178, this.method_24515());
            // Discarded right after the event, so the noise goes off once per grenade and only on
            // the server.
            this.method_31472();
        }
    }
}
