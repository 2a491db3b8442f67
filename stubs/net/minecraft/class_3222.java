// Stand-in for the game's ServerPlayerEntity (Yarn: net.minecraft.server.network.ServerPlayerEntity); members this mod uses.
package net.minecraft;

/** The server's player, with its game mode. */
public class class_3222 extends class_1657 {
    private class_1934 gameMode = class_1934.field_9215;
    // interactionManager
    public final class_3225 field_13974 = new class_3225(this);

    public class_3222(class_3218 world) {
        super(world);
        gameMode.method_8382(method_31549());
    }

    // changeGameMode
    public boolean method_7336(class_1934 mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        mode.method_8382(method_31549());
        // For spectator this only stops riding; the game's version also drops shoulder entities,
        // sends the client the new mode and otherwise resets the camera.
        if (mode == class_1934.field_9219) method_5848();
        return true;
    }

    public boolean method_7325() { return gameMode == class_1934.field_9219; }

    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("playerGameType", gameMode.ordinal());
    }

    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("playerGameType")) method_7336(class_1934.values()[nbt.method_10550("playerGameType")]);
    }
}
