package net.melnorel.tmpmobs;
import org.junit.jupiter.api.Test;
import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.*;
class WardenTmpTest {
    @Test void w() {
        StandInGame game = StandInGame.start();
        game.command("gamemode creative");
        game.command("summon minecraft:warden 20 64 20");
        game.command("summon melnorel:melnorel_entity 22 64 14");
        game.command("summon minecraft:pig 32 64 20");
        class_7260 warden = null;
        for (class_1297 e : game.world().method_27909()) if (e instanceof class_7260 w) warden = w;
        for (int x = 16; x <= 34; x++) for (int z = 17; z <= 23; z++) game.command("setblock " + x + " 66 " + z + " minecraft:stone");
        for (int i = 0; i < 30; i++) {
            String o = game.command("tick");
            System.out.println("WTMP " + i + " pos " + warden.method_19538() + " v " + warden.method_18798() + " target " + warden.method_5968() + " pose " + warden.method_18376() + " h " + warden.method_17682() + " nav " + warden.method_5942().method_6345() + (o.contains("particles minecraft:block") ? " PART" : ""));
        }
    }
}
