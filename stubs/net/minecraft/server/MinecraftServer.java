// Stand-in for the game's MinecraftServer (Yarn: net.minecraft.server.MinecraftServer); members this mod uses.
package net.minecraft.server;

import net.minecraft.class_3324;

public abstract class MinecraftServer {
    private final class_3324 playerManager;

    protected MinecraftServer(class_3324 playerManager) {
        this.playerManager = playerManager;
    }

    // getPlayerManager
    public class_3324 method_3760() { return playerManager; }
}
