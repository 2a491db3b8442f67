// Stand-in for the game's ShaderProgram (Yarn: net.minecraft.client.gl.ShaderProgram); members this mod uses.
package net.minecraft;

public class class_5944 {
    public final String name;

    public class_5944(String name) { this.name = name; }
}
