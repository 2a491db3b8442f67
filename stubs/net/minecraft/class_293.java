// Stand-in for the game's VertexFormat (Yarn: net.minecraft.client.render.VertexFormat); members this mod uses.
package net.minecraft;

public class class_293 {
    public enum class_5596 {
        field_27382;
    }
}
