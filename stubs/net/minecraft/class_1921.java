// Stand-in for the game's RenderLayer (Yarn: net.minecraft.client.render.RenderLayer); members this mod uses.
package net.minecraft;

/** A named layer and the texture it draws with. */
public class class_1921 {
    /**
     * The entity layers below are built anew on each call; the game keeps one per texture.
     */
    private static final class_1921 SOLID = new class_1921("solid", class_1059.field_5275);
    private static final class_1921 CUTOUT = new class_1921("cutout", class_1059.field_5275);
    public final String name;
    public final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    // getSolid
    public static class_1921 method_23577() { return SOLID; }
    // getCutout
    public static class_1921 method_23581() { return CUTOUT; }
    // getEntityCutoutNoCull
    public static class_1921 method_23578(class_2960 texture) { return new class_1921("entity_cutout_no_cull", texture); }
    // getEntityTranslucentCull
    public static class_1921 method_23689(class_2960 texture) { return new class_1921("entity_translucent_cull", texture); }

    public String toString() { return name + " " + texture; }
}
