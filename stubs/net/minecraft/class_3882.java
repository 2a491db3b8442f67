// Stand-in for the game's ModelWithHead (Yarn: net.minecraft.client.render.entity.model.ModelWithHead); members this mod uses.
package net.minecraft;

public interface class_3882 {
    // getHead
    class_630 method_2838();
}
