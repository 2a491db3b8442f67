/*
 * Checks that the mod's config file is written with its defaults on the first start and read back
 * on each later start. The test launches this same class as a child JVM in the JUnit temporary
 * folder. In the child, main starts the game and prints one "config" line. The start method runs
 * the child, waits for it, and returns that line, so the test can edit the file between starts and
 * compare what each start printed. The expected strings depend on the fixed order in which main
 * prints the four values.
 */
package net.melnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.impl.game.StandInGame;
import net.melnorel.config.WormConfig;

/** Each start is a fresh JVM in the same folder, where the loader stand-in runs the mod's entrypoints. */
class ConfigTest {
    /**
     * JUnit makes one empty folder per test, and every child JVM in the test runs in it, so the
     * later starts read the file that the first start wrote.
     */
    @TempDir
    Path dir;

    /** One start: the loader runs the entrypoints, then the config in effect is printed. */
    public static void main(String[] args) {
        // Starting runs the entrypoints, which load or write the config before the fields below
        // are read.
        StandInGame.start();
        System.out.println("config " + WormConfig.worms_grab + " " + WormConfig.worms_sculk_buildup + " "
                + WormConfig.watchers_gaze_buildup + " " + WormConfig.watcher_aura_range);
    }

    @Test
    void writtenOnFirstStartThenReadOnEachStart() throws Exception {
        // No file exists yet, so the defaults are printed and the file is then expected to hold
        // them as four key=value lines.
        assertEquals("config true true true 96", start());
        Path file = dir.resolve("config/melnorel_config.json");
        assertEquals(List.of("worms_grab=true", "worms_sculk_buildup=true", "watchers_gaze_buildup=true", "watcher_aura_range=96"),
                Files.readAllLines(file));

        Files.writeString(file, "worms_grab=false\nworms_sculk_buildup=true\nwatchers_gaze_buildup=true\nwatcher_aura_range=50\n");
        assertEquals("config false true true 50", start());
        Files.writeString(file, "worms_grab=true\nworms_sculk_buildup=true\nwatchers_gaze_buildup=false\nwatcher_aura_range=20\n");
        // A range of 20 comes back as 36, the same value an empty range gives below.
        assertEquals("config true true false 36", start());
        Files.writeString(file, "worms_grab=true\nworms_sculk_buildup=true\nwatchers_gaze_buildup=true\nwatcher_aura_range=\n");
        assertEquals("config true true true 36", start(), "an empty range reads as a missing one");
    }

    private String start() throws IOException, InterruptedException {
        // The child uses the test's own java binary and class path. surefire.test.class.path is
        // preferred when it is set, and java.class.path is used otherwise.
        Process java = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.system.class.loader=net.fabricmc.loader.impl.launch.KnotClassLoader",
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                ConfigTest.class.getName())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Stderr is merged into stdout and read to its end before waitFor, so a child writing much
        // output cannot stall on a full pipe.
        String out = new String(java.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The whole output is the failure message, so a crash in the child shows its trace.
        assertEquals(0, java.waitFor(), out);
        // If no line starts with "config ", the whole output is returned, and the caller's
        // assertEquals then fails showing it.
        return out.lines().filter(l -> l.startsWith("config ")).findFirst().orElse(out);
    }
}
