// Stand-in for the game's TrackedData (Yarn: net.minecraft.entity.data.TrackedData); members this mod uses.
package net.minecraft;

/** A tracked value's key: its id (counted per entity class along the hierarchy) and its handler. */
public class class_2940<T> {
    /**
     * No equals here; the game's keys are equal when their ids match.
     */
    private final int id;
    private final class_2941<T> handler;

    public class_2940(int id, class_2941<T> handler) {
        this.id = id;
        this.handler = handler;
    }

    // getId
    public int method_12713() { return id; }
    // getType
    public class_2941<T> method_12712() { return handler; }

    @Override
    public String toString() { return "<entity data: " + id + ">"; }
}
