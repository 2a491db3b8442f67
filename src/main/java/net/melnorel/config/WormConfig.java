/*
 * Keeps four settings in a key=value text file in the loader's config directory and copies them
 * into public static fields. writeNewConfig is the entry point: it writes the defaults only when
 * it has just created the file, and then always calls initConfig to read the file back.
 * readBoolean and readInt each reopen and scan the whole file per key. Until writeNewConfig runs,
 * the fields hold their declared defaults.
 */
package net.melnorel.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3532;

public class WormConfig {
    private static final String path = FabricLoader.getInstance().getConfigDir().toString() + "/melnorel_config.json";

    public static void writeNewConfig() {
        try {
            // createConfig returns false when the file already exists or creation fails, so an
            // existing file is never overwritten or appended to.
            if (createConfig()) {
                BufferedWriter writer = new BufferedWriter(new FileWriter(path, true));
                writeNewBoolean(writer, true, "worms_grab");
                writeNewBoolean(writer, true, "worms_sculk_buildup");
                writeNewBoolean(writer, true, "watchers_gaze_buildup");
                writeNewInt(writer, 96, "watcher_aura_range");
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file is read back even when writing failed; a missing file then gives false for
        // every boolean and -1 for the int.
        initConfig();
    }

    private static boolean createConfig() {
        try {
            File configFile = new File(path);
            // createNewFile creates the file only if none exists and reports whether it did, which
            // is how a first run is detected.
            if (configFile.createNewFile()) return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void writeNewBoolean(BufferedWriter writer, boolean bool, String name) throws IOException {
        StringBuilder build = new StringBuilder(name + "=");
        build.append(bool);
        writer.write(build.toString());
        writer.newLine();
    }

    private static void writeNewInt(BufferedWriter writer, int defaultInt, String name) throws IOException {
        StringBuilder build = new StringBuilder(name + "=");
        build.append(defaultInt);
        writer.write(build.toString());
        writer.newLine();
    }

    private static boolean readBoolean(String name) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            ArrayList<String> strings = new ArrayList<>();
            reader.lines().forEach(strings::add);
            for (String line : strings) {
                // The key and "true" only need to appear somewhere in the same line, so
                // "worms_grab=true" gives true, and a missing key or "worms_grab=false" gives
                // false.
                if (line.contains(name) && line.contains("true")) {
                    reader.close();
                    return true;
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A missing key gives -1, and so does a matching line whose digits are empty or too many for
     * an int.
     */
    private static int readInt(String name) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            ArrayList<String> strings = new ArrayList<>();
            reader.lines().forEach(strings::add);
            for (String line : strings) {
                // The first line containing the key wins, and every digit on it is joined:
                // "watcher_aura_range=64" gives 64, while a minus sign is dropped, so "-5" reads
                // as 5.
                if (line.contains(name)) {
                    String digits = extractDigits(line);
                    reader.close();
                    return Integer.parseInt(digits);
                }
            }
            reader.close();
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private static String extractDigits(String string) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (Character.isDigit(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static boolean worms_grab = true;
    public static boolean worms_sculk_buildup = true;
    public static boolean watchers_gaze_buildup = true;
    public static int watcher_aura_range = 96;

    private static void initConfig() {
        worms_grab = readBoolean("worms_grab");
        worms_sculk_buildup = readBoolean("worms_sculk_buildup");
        watchers_gaze_buildup = readBoolean("watchers_gaze_buildup");
        // The range is clamped to 36..96: a missing key reads -1 and becomes 36, and 120 becomes
        // 96.
        watcher_aura_range = class_3532.method_15340(readInt("watcher_aura_range"), 36, 96);
    }

}
