// Stand-in for the game's EntityNavigation (Yarn: net.minecraft.entity.ai.pathing.EntityNavigation); members this mod uses.
package net.minecraft;

/**
 * Walks a mob straight toward its target through its move control (no path search, it stops short of a wall); the path is done
 * when the mob stands on the target's block column, and dropped when the mob has made no headway for
 * 100 ticks.
 */
public class class_1408 {
    protected final class_1308 field_6684;
    protected final class_1937 field_6677;
    protected class_11 field_6681;
    protected double field_6668;
    private int tickCount, checkTick;
    private class_243 checkPos = class_243.field_1353;

    public class_1408(class_1308 mob, class_1937 world) {
        this.field_6684 = mob;
        this.field_6677 = world;
    }

    // findPathTo: from the block the mob stands on (below it while in the air) straight on toward the target, ending before
    // the first column the mob can neither walk nor jump into
    public class_11 method_6348(class_2338 target, int distance) {
        // distance is ignored here; the game lets the path end within that many blocks of the
        // target.
        class_2338 from = field_6684.method_24515();
        if (!field_6684.method_24828()) {
            while (!solid(from) && from.method_10264() > -64) from = from.method_10074();
            from = from.method_10084();
        }
        int steps = Math.max(Math.abs(target.method_10263() - from.method_10263()), Math.abs(target.method_10260() - from.method_10260()));
        class_2338 end = from;
        for (int i = 1; i <= steps; i++) {
            class_2338 p = new class_2338(from.method_10263() + Math.round((target.method_10263() - from.method_10263()) * (float) i / steps), from.method_10264(),
                    from.method_10260() + Math.round((target.method_10260() - from.method_10260()) * (float) i / steps));
            if (solid(p.method_10084()) || solid(p) && solid(p.method_10086(2))) return new class_11(end);
            end = p;
        }
        return new class_11(target);
    }

    private boolean solid(class_2338 pos) { return !field_6677.method_8320(pos).method_26220(field_6677, pos).method_1110(); }

    // findPathTo
    public class_11 method_6352(double x, double y, double z, int distance) { return method_6348(new class_2338(x, y, z), distance); }
    // findPathTo
    public class_11 method_6349(class_1297 entity, int distance) { return method_6348(entity.method_24515(), distance); }

    // startMovingTo
    public boolean method_6337(double x, double y, double z, double speed) { return method_6334(method_6352(x, y, z, 1), speed); }
    // startMovingTo
    public boolean method_6335(class_1297 entity, double speed) { return method_6334(method_6349(entity, 1), speed); }

    // startMovingAlong
    public boolean method_6334(class_11 path, double speed) {
        if (path == null) {
            field_6681 = null;
            return false;
        }
        // The game returns false for a finished or empty path; here any non-null path gives true.
        field_6681 = path;
        field_6668 = speed;
        checkTick = tickCount;
        checkPos = field_6684.method_19538();
        return true;
    }

    // getCurrentPath
    public class_11 method_6345() { return field_6681; }
    // isIdle
    public boolean method_6357() { return field_6681 == null || field_6681.method_46(); }
    // stop
    public void method_6340() { field_6681 = null; }

    // tick
    public void method_6360() {
        tickCount++;
        if (method_6357()) return;
        class_9 end = field_6681.method_45();
        double x = end.field_40 + 0.5, y = end.field_39, z = end.field_38 + 0.5;
        double dx = x - field_6684.method_23317(), dz = z - field_6684.method_23321();
        float w = field_6684.method_17681();
        double reach = w > 0.75f ? w / 2.0f : 0.75f - w / 2.0f;
        if (dx * dx + dz * dz < reach * reach && Math.abs(y - field_6684.method_23318()) < 1.0) {
            field_6681.method_44();
            return;
        }
        if (tickCount - checkTick > 100) {
            if (field_6684.method_19538().method_1025(checkPos) < 2.25) {
                method_6340();
                return;
            }
            checkTick = tickCount;
            checkPos = field_6684.method_19538();
        }
        field_6684.method_5962().method_6239(x, y, z, field_6668);
    }
}
