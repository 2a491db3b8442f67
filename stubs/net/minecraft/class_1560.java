// Stand-in for the game's EndermanEntity (Yarn: net.minecraft.entity.mob.EndermanEntity); members this mod uses.
package net.minecraft;

import java.util.Optional;

public class class_1560 extends class_1588 {
    // CARRIED_BLOCK: synced so the client copy draws the block in its hands
    private static final class_2940<Optional<class_2680>> field_7257 = class_2945.method_12791(class_1560.class, class_2943.field_13312);
    // ANGRY: synced so the client copy knows it too
    private static final class_2940<Boolean> ANGRY = class_2945.method_12791(class_1560.class, class_2943.field_13323);

    public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
    }

    // initGoals: fights back when hurt, goes for endermites, places and picks up blocks
    protected void method_5959() {
        // The game's enderman also chases a player who stares at it, teleports towards that player
        // and spreads anger to others; none of those goals is added here.
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(7, new class_1394(this, 1.0));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(10, new class_1561(this));
        this.field_6201.method_6277(11, new class_1563(this));
        this.field_6185.method_6277(2, new class_1399(this));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1559.class, true, false));
    }

    // initDataTracker
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(field_7257, Optional.empty());
        this.field_6011.method_12784(ANGRY, false);
    }

    // setTarget: an enderman with a target is angry
    public void method_5980(class_1309 target) {
        super.method_5980(target);
        // The game also adds a movement speed boost while a target is set and removes it when the
        // target is cleared; here only ANGRY changes.
        this.field_6011.method_12778(ANGRY, target != null);
    }

    // isAngry
    public boolean method_7028() { return this.field_6011.method_12789(ANGRY); }

    // setCarriedBlock
    public void method_7032(class_2680 state) { this.field_6011.method_12778(field_7257, Optional.ofNullable(state)); }

    // getCarriedBlock
    public class_2680 method_7027() { return this.field_6011.method_12789(field_7257).orElse(null); }

    // createEndermanAttributes
    public static class_5132.class_5133 method_26910() {
        return class_1588.method_26918().method_26868(class_5134.field_23716, 40.0).method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 7.0).method_26868(class_5134.field_23717, 64.0);
    }

    // PlaceBlockGoal: now and then puts the carried block down on a full block nearby
    static class class_1561 extends class_1352 {
        // enderman
        private final class_1560 field_7258;

        public class_1561(class_1560 enderman) {
            this.field_7258 = enderman;
        }

        public boolean method_6264() {
            if (field_7258.method_7027() == null) return false;
            if (!field_7258.field_6002.method_8450().method_8355(class_1928.field_19388)) return false;
            return field_7258.method_6051().method_43048(method_38848(2000)) == 0;
        }

        public void method_6268() {
            class_5819 random = field_7258.method_6051();
            class_1937 world = field_7258.field_6002;
            int x = class_3532.method_15357(field_7258.method_23317() - 1.0 + random.method_43058() * 2.0);
            int y = class_3532.method_15357(field_7258.method_23318() + random.method_43058() * 2.0);
            int z = class_3532.method_15357(field_7258.method_23321() - 1.0 + random.method_43058() * 2.0);
            class_2338 pos = new class_2338(x, y, z);
            class_2338 below = pos.method_10074();
            class_2680 carried = field_7258.method_7027();
            if (carried == null) return;
            if (method_7033(world, pos, carried, world.method_8320(pos), world.method_8320(below), below)) {
                // The game first adjusts the carried state to its new neighbours with
                // Block.postProcessState; here it is placed exactly as stored.
                world.method_8652(pos, carried, 3);
                world.method_43276(class_5712.field_28164, pos, new class_5712.class_7397(field_7258, carried));
                field_7258.method_7032(null);
            }
        }

        // canPlaceOn: into air, on a full block other than bedrock, where the block may stand and no other entity is
        private boolean method_7033(class_1937 world, class_2338 posAbove, class_2680 carried, class_2680 stateAbove, class_2680 state, class_2338 pos) {
            return stateAbove.method_26215() && !state.method_26215() && !state.method_27852(class_2246.field_9987) && state.method_26234(world, pos)
                    && carried.method_26184(world, posAbove) && world.method_8335(field_7258, new class_238(posAbove)).isEmpty();
        }
    }

    // PickUpBlockGoal: now and then takes a holdable block it can see nearby
    static class class_1563 extends class_1352 {
        // enderman
        private final class_1560 field_7263;

        public class_1563(class_1560 enderman) {
            this.field_7263 = enderman;
        }

        public boolean method_6264() {
            if (field_7263.method_7027() != null) return false;
            if (!field_7263.field_6002.method_8450().method_8355(class_1928.field_19388)) return false;
            return field_7263.method_6051().method_43048(method_38848(20)) == 0;
        }

        public void method_6268() {
            class_5819 random = field_7263.method_6051();
            class_1937 world = field_7263.field_6002;
            int x = class_3532.method_15357(field_7263.method_23317() - 2.0 + random.method_43058() * 4.0);
            int y = class_3532.method_15357(field_7263.method_23318() + random.method_43058() * 3.0);
            int z = class_3532.method_15357(field_7263.method_23321() - 2.0 + random.method_43058() * 4.0);
            class_2338 pos = new class_2338(x, y, z);
            class_2680 state = world.method_8320(pos);
            class_243 from = new class_243(field_7263.method_31477() + 0.5, y + 0.5, field_7263.method_31479() + 0.5);
            class_243 to = new class_243(x + 0.5, y + 0.5, z + 0.5);
            class_3965 hit = world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, field_7263));
            if (state.method_26164(class_3481.field_15460) && hit.method_17777().equals(pos)) {
                world.method_8650(pos, false);
                world.method_43276(class_5712.field_28165, pos, new class_5712.class_7397(field_7263, state));
                field_7263.method_7032(state.method_26204().method_9564());
            }
        }
    }
}
