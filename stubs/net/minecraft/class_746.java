// Stand-in for the game's ClientPlayerEntity (Yarn: net.minecraft.client.network.ClientPlayerEntity); members this mod uses.
package net.minecraft;

/** The client's copy of its own player. */
public class class_746 extends class_742 {
    /** The game mode's spectator state, as the server last sent it. */
    boolean spectator;

    public class_746(class_638 world) {
        super(world);
    }

    public boolean method_7325() { return spectator; }
}
