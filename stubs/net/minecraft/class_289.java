// Stand-in for the game's Tessellator (Yarn: net.minecraft.client.render.Tessellator); members this mod uses.
package net.minecraft;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();
    private final class_287 buffer = new class_287();
    /** Vertices drawn since the last read. */
    public int drawn;

    // getInstance
    public static class_289 method_1348() { return INSTANCE; }

    // getBuffer
    public class_287 method_1349() { return buffer; }

    // draw
    public void method_1350() { drawn += buffer.method_1326(); }
}
