// Stand-in for the game's PlayerEntity (Yarn: net.minecraft.entity.player.PlayerEntity); members this mod uses.
package net.minecraft;

/** A player: its inventory (whose stacks tick), its game mode's abilities (invulnerable, flying), its attack, and a shield that can be knocked down. */
public abstract class class_1657 extends class_1309 {
    // Synced as in the game, so ids count alike: absorption, score, model parts, main arm, shoulder entities.
    private static final class_2940<Float> ABSORPTION_AMOUNT = class_2945.method_12791(class_1657.class, class_2943.field_13320);
    private static final class_2940<Integer> SCORE = class_2945.method_12791(class_1657.class, class_2943.field_13327);
    private static final class_2940<Byte> PLAYER_MODEL_PARTS = class_2945.method_12791(class_1657.class, class_2943.field_13319);
    private static final class_2940<Byte> MAIN_ARM = class_2945.method_12791(class_1657.class, class_2943.field_13319);
    private static final class_2940<class_2487> LEFT_SHOULDER_ENTITY = class_2945.method_12791(class_1657.class, class_2943.field_13318);
    private static final class_2940<class_2487> RIGHT_SHOULDER_ENTITY = class_2945.method_12791(class_1657.class, class_2943.field_13318);

    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661(this);

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    protected void method_5693() {
        super.method_5693();
        field_6011.method_12784(ABSORPTION_AMOUNT, 0.0f);
        field_6011.method_12784(SCORE, 0);
        field_6011.method_12784(PLAYER_MODEL_PARTS, (byte) 0);
        field_6011.method_12784(MAIN_ARM, (byte) 1);
        field_6011.method_12784(LEFT_SHOULDER_ENTITY, new class_2487());
        field_6011.method_12784(RIGHT_SHOULDER_ENTITY, new class_2487());
    }

    // createPlayerAttributes
    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1);
    }

    // getAbilities
    public class_1656 method_31549() { return abilities; }
    // getInventory
    public class_1661 method_31548() { return inventory; }
    // isCreative
    public boolean method_7337() { return abilities.field_7477; }
    public boolean method_31747() { return true; }

    // tick: a spectator passes through blocks
    public void method_5773() {
        field_5960 = method_7325();
        if (method_7325()) method_24830(false);
        super.method_5773();
    }

    // tickMovement: carried and worn stacks tick first
    public void method_6007() {
        inventory.method_7381();
        super.method_6007();
    }

    // getEquippedStack: the hands and armour are the inventory's selected, off-hand and armour slots
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.method_7391();
            case field_6171 -> inventory.field_7544[0];
            default -> inventory.field_7548[slot.method_5927()];
        };
    }

    // equipStack
    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> inventory.field_7547[inventory.field_7545] = stack;
            case field_6171 -> inventory.field_7544[0] = stack;
            default -> inventory.field_7548[slot.method_5927()] = stack;
        }
    }

    // travel: a flying player keeps (and damps) its vertical speed instead of falling
    public void method_6091(class_243 movementInput) {
        if (abilities.field_7479 && !method_5765()) {
            double y = method_18798().field_1351;
            super.method_6091(movementInput);
            class_243 v = method_18798();
            method_18800(v.field_1352, y * 0.6, v.field_1350);
            field_6017 = 0.0f;
        } else {
            super.method_6091(movementInput);
        }
    }

    protected float method_18378(class_4050 pose, class_4048 dimensions) { return 1.62f; }

    // isInvulnerableTo: declared here, as in the game, where mixins reach it
    public boolean method_5679(class_1282 source) { return super.method_5679(source); }

    // damage: abilities' invulnerability holds against all but the void
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source)) return false;
        if (abilities.field_7480 && !source.method_5538()) return false;
        // The game first scales damage by difficulty here (none on peaceful, less on easy, half
        // again on hard). This stub passes it on unchanged.
        return super.method_5643(source, amount);
    }

    public boolean method_33190() { return !abilities.field_7480 && super.method_33190(); }

    public class_3419 method_5634() { return class_3419.field_15248; }

    // attack: hits with the attack damage attribute, knocks back by the knockback attribute
    public void method_7324(class_1297 target) {
        // The game also weighs attack cooldown, critical hits, sweeps and sprint knockback. This
        // stub deals the bare attribute.
        method_6104(class_1268.field_5808);
        float damage = (float) method_26825(class_5134.field_23721);
        if (damage <= 0.0f || !target.method_5643(class_1282.method_5532(this), damage)) return;
        if (target instanceof class_1309 living) {
            float yaw = method_36454() * 0.017453292f;
            living.method_6005(0.4, Math.sin(yaw), -Math.cos(yaw));
        }
    }

    // disableShield: a quarter of the time (always when sprinting at it) the raised shield goes down
    public void method_7284(boolean sprinting) {
        // Unlike the game, no item cooldown is put on the shield, so it can be raised again at
        // once.
        if (field_5974.method_43057() < 0.25f + (sprinting ? 0.75f : 0.0f)) method_6021();
    }
}
