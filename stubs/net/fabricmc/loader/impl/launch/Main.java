// Part of the loader stand-in: the start command; loads the mod, makes the world and reads typed commands from standard input.
package net.fabricmc.loader.impl.launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.loader.impl.game.GameLog;
import net.fabricmc.loader.impl.game.StandInGame;

public class Main {
    public static void main(String[] args) throws IOException {
        GameLog.print = true;
        StandInGame game = StandInGame.start();
        System.out.println("world ready, player at 0 64 0; one command a line, quit ends");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.equals("quit")) break;
            if (!line.isEmpty()) game.command(line);
        }
    }
}
