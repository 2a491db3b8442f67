// Stand-in for the game's Sprite (Yarn: net.minecraft.client.texture.Sprite): an area of an atlas.
package net.minecraft;

public class class_1058 {
    private final float minU, maxU, minV, maxV;

    /**
     * The game derives these UVs from the sprite's place in its atlas.
     */
    public class_1058(float minU, float maxU, float minV, float maxV) {
        this.minU = minU; this.maxU = maxU; this.minV = minV; this.maxV = maxV;
    }

    // getMinU
    public float method_4594() { return minU; }
    // getMaxU
    public float method_4577() { return maxU; }
    // getMinV
    public float method_4593() { return minV; }
    // getMaxV
    public float method_4575() { return maxV; }
}
