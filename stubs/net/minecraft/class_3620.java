// Stand-in for the game's MapColor (Yarn: net.minecraft.block.MapColor); members this mod uses.
package net.minecraft;

public class class_3620 {
    // color
    public final int field_16011;

    private class_3620(int color) {
        this.field_16011 = color;
    }

    // LIGHT_BLUE_GRAY
    public static final class_3620 field_15976 = new class_3620(0x4C7F99);
    // PALE_YELLOW
    public static final class_3620 field_15986 = new class_3620(0xF7E9A3);
    // TERRACOTTA_BLACK
    public static final class_3620 field_16007 = new class_3620(0x251610);
}
