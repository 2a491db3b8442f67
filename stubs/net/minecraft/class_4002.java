// Stand-in for the game's SpriteProvider (Yarn: net.minecraft.client.particle.SpriteProvider); members this mod uses.
package net.minecraft;

public interface class_4002 {
    // getSprite
    class_1058 method_18138(int age, int maxAge);
    // getSprite
    class_1058 method_18139(class_5819 random);
}
