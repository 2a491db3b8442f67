// Stand-in for the game's StructurePlacementData (Yarn: net.minecraft.structure.StructurePlacementData); members this mod uses.
package net.minecraft;

public class class_3492 {
    private class_2470 rotation = class_2470.field_11467;
    private class_2415 mirror = class_2415.field_11302;

    // setRotation
    public class_3492 method_15123(class_2470 rotation) {
        this.rotation = rotation;
        return this;
    }
    // setMirror
    public class_3492 method_15125(class_2415 mirror) {
        this.mirror = mirror;
        return this;
    }
    // getRotation
    public class_2470 method_15113() { return rotation; }
    // getMirror
    public class_2415 method_15114() { return mirror; }
}
