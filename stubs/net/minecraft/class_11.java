// Stand-in for the game's Path (Yarn: net.minecraft.entity.ai.pathing.Path); members this mod uses.
package net.minecraft;

/** A straight path: no search, its one node is where it ends. */
public class class_11 {
    private final class_9 end;
    private boolean finished;

    public class_11(class_2338 target) {
        this.end = new class_9(target.method_10263(), target.method_10264(), target.method_10260());
    }

    // getEnd
    public class_9 method_45() { return end; }
    // getTarget
    public class_2338 method_48() { return end.method_22879(); }
    // isFinished
    public boolean method_46() { return finished; }
    // next
    public void method_44() { finished = true; }
}
