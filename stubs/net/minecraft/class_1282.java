// Stand-in for the game's DamageSource (Yarn: net.minecraft.entity.damage.DamageSource); members this mod uses.
package net.minecraft;

/** Named sources are single objects, compared by identity; mob and player sources carry their attacker. */
public class class_1282 {
    // IN_FIRE
    public static final class_1282 field_5867 = new class_1282("inFire").fire();
    // ON_FIRE
    public static final class_1282 field_5854 = new class_1282("onFire").fire();
    // LAVA
    public static final class_1282 field_5863 = new class_1282("lava").fire();
    // IN_WALL
    public static final class_1282 field_5855 = new class_1282("inWall");
    // CRAMMING
    public static final class_1282 field_5844 = new class_1282("cramming");
    // FALL
    public static final class_1282 field_5868 = new class_1282("fall").falling();
    // FLY_INTO_WALL
    public static final class_1282 field_5843 = new class_1282("flyIntoWall");
    // STALAGMITE
    public static final class_1282 field_28400 = new class_1282("stalagmite").falling();
    // DROWN
    public static final class_1282 field_5859 = new class_1282("drown");
    // OUT_OF_WORLD
    public static final class_1282 field_5849 = new class_1282("outOfWorld");
    // GENERIC
    public static final class_1282 field_5869 = new class_1282("generic");
    // MAGIC
    public static final class_1282 field_5846 = new class_1282("magic");

    // name
    public final String field_5841;
    /**
     * Only the attacker is kept. method_5522 drops its arrow, which the game keeps as the direct
     * source and marks as a projectile.
     */
    private final class_1297 attacker;
    private boolean fire, fromFalling;

    public class_1282(String name) { this(name, null); }

    public class_1282(String name, class_1297 attacker) {
        this.field_5841 = name;
        this.attacker = attacker;
    }

    private class_1282 fire() { fire = true; return this; }
    private class_1282 falling() { fromFalling = true; return this; }

    // mob
    public static class_1282 method_5511(class_1309 attacker) { return new class_1282("mob", attacker); }
    // player
    public static class_1282 method_5532(class_1657 attacker) { return new class_1282("player", attacker); }
    // fallingBlock: 1.19.3 makes one source per falling block, named "fallingBlock"
    public static class_1282 method_46392(class_1297 fallingBlock) { return new class_1282("fallingBlock", fallingBlock); }
    // arrow: whoever shot it is the attacker
    public static class_1282 method_5522(class_1665 arrow, class_1297 attacker) { return new class_1282("arrow", attacker); }

    // getAttacker
    public class_1297 method_5529() { return attacker; }
    // isOutOfWorld
    public boolean method_5538() { return this == field_5849; }
    // isFire
    public boolean method_5534() { return fire; }
    // isFromFalling
    public boolean method_33329() { return fromFalling; }
    // getName
    public String method_5525() { return field_5841; }

    @Override
    public String toString() { return "DamageSource (" + field_5841 + ")"; }
}
