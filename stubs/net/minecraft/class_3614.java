// Stand-in for the game's Material (Yarn: net.minecraft.block.Material); members this mod uses.
package net.minecraft;

/**
 * Only four of the game's Material properties are kept; its map color, burnability, light blocking
 * and piston behavior do not exist here.
 */
public class class_3614 {
    private final boolean liquid, solid, blocksMovement, replaceable;

    private class_3614(boolean liquid, boolean solid, boolean blocksMovement, boolean replaceable) {
        this.liquid = liquid;
        this.solid = solid;
        this.blocksMovement = blocksMovement;
        this.replaceable = replaceable;
    }

    // isLiquid
    public boolean method_15797() { return liquid; }
    // isSolid
    public boolean method_15799() { return solid; }
    // blocksMovement
    public boolean method_15801() { return blocksMovement; }
    // isReplaceable
    public boolean method_15800() { return replaceable; }

    // AIR
    public static final class_3614 field_15959 = new class_3614(false, false, false, true);
    // WATER
    public static final class_3614 field_15920 = new class_3614(true, false, false, true);
    // LAVA
    public static final class_3614 field_15922 = new class_3614(true, false, false, true);
    // FIRE
    public static final class_3614 field_15943 = new class_3614(false, false, false, true);
    // PLANT
    public static final class_3614 field_15935 = new class_3614(false, false, false, false);
    // DECORATION
    public static final class_3614 field_15924 = new class_3614(false, false, false, false);
    // COBWEB
    public static final class_3614 field_15913 = new class_3614(false, true, false, false);
    // BAMBOO
    public static final class_3614 field_15946 = new class_3614(false, true, true, false);
    // LEAVES
    public static final class_3614 field_15923 = new class_3614(false, true, true, false);
    // WOOL
    public static final class_3614 field_15931 = new class_3614(false, true, true, false);
    // GLASS
    public static final class_3614 field_15942 = new class_3614(false, true, true, false);
    // TNT
    public static final class_3614 field_15955 = new class_3614(false, true, true, false);
    // PISTON
    public static final class_3614 field_15933 = new class_3614(false, true, true, false);
    // BARRIER
    public static final class_3614 field_15952 = new class_3614(false, true, true, false);
    // METAL
    public static final class_3614 field_15953 = new class_3614(false, true, true, false);
    // STONE
    public static final class_3614 field_15914 = new class_3614(false, true, true, false);
    // WOOD
    public static final class_3614 field_15932 = new class_3614(false, true, true, false);
    // NETHER_WOOD
    public static final class_3614 field_22223 = new class_3614(false, true, true, false);
    // SOIL
    public static final class_3614 field_15941 = new class_3614(false, true, true, false);
    // SOLID_ORGANIC
    public static final class_3614 field_15945 = new class_3614(false, true, true, false);
    // ORGANIC_PRODUCT
    public static final class_3614 field_15936 = new class_3614(false, true, true, false);
    // SCULK
    public static final class_3614 field_28242 = new class_3614(false, true, true, false);
}
