// Stand-in for the game's ModelWithHat (Yarn: net.minecraft.client.render.entity.model.ModelWithHat); members this mod uses.
package net.minecraft;

public interface class_3884 {
    // setHatVisible
    void method_17150(boolean visible);
}
