// Stand-in for the game's WorldAccess (Yarn: net.minecraft.world.WorldAccess); members this mod uses.
package net.minecraft;

public interface class_1936 extends class_1924, class_4538, class_1945 {
    // playSound: at the block's centre
    default void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8465(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }
    // playSound
    void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch);
    // getChunkManager
    class_2802 method_8398();
    // addParticle
    void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz);
    // getDifficulty
    class_1267 method_8407();
    // getRandom
    class_5819 method_8409();
    // emitGameEvent
    default void method_33596(class_1297 entity, class_5712 event, class_2338 pos) { method_43276(event, pos, new class_5712.class_7397(entity, null)); }
    // emitGameEvent
    default void method_43275(class_1297 entity, class_5712 event, class_243 pos) { method_32888(event, pos, new class_5712.class_7397(entity, null)); }
    // emitGameEvent
    default void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) { method_32888(event, class_243.method_24953(pos), emitter); }
    // emitGameEvent: heard by the listeners in range (server worlds only)
    void method_32888(class_5712 event, class_243 pos, class_5712.class_7397 emitter);
    // scheduleBlockTick
    void method_39279(class_2338 pos, class_2248 block, int delay);
}
