// Stand-in for the game's Random (Yarn: net.minecraft.util.math.random.Random); members this mod uses.
package net.minecraft;

public interface class_5819 {
    // create
    static class_5819 method_43047() { return method_43049(new java.util.Random().nextLong()); }

    // create(seed): the stand-in's random is java.util.Random behind the game's interface
    static class_5819 method_43049(long seed) {
        java.util.Random r = new java.util.Random(seed);
        return new class_5819() {
            public int method_43048(int bound) { return r.nextInt(bound); }
            public boolean method_43056() { return r.nextBoolean(); }
            public float method_43057() { return r.nextFloat(); }
            public double method_43058() { return r.nextDouble(); }
            public double method_43059() { return r.nextGaussian(); }
        };
    }

    // nextInt
    int method_43048(int bound);
    // nextBoolean
    boolean method_43056();
    // nextFloat
    float method_43057();
    // nextDouble
    double method_43058();
    // nextGaussian
    double method_43059();
}
