// Stand-in for the game's IntegratedServer (Yarn: net.minecraft.server.integrated.IntegratedServer): the server the client runs for its world.
package net.minecraft;

public class class_1132 extends net.minecraft.server.MinecraftServer {
    public class_1132(class_3218 world) {
        super(new class_3324(world));
    }
}
