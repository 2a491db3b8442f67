// Stand-in for the game's PlayerManager (Yarn: net.minecraft.server.PlayerManager); members this mod uses.
package net.minecraft;

import java.util.List;

public class class_3324 {
    private final class_3218 world;

    public class_3324(class_3218 world) {
        this.world = world;
    }

    // getPlayerList: the players in the server's world
    public List<class_3222> method_14571() {
        return world.method_18456().stream().filter(p -> p instanceof class_3222).map(p -> (class_3222) p).toList();
    }
}
