// Part of the loader stand-in: starts the stand-in game with the mod (entrypoints, creative tabs, loot tables, worlds) and runs typed commands.
package net.fabricmc.loader.impl.game;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.class_39;
import net.minecraft.class_3965;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5135;
import net.minecraft.class_60;
import net.minecraft.class_638;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class StandInGame {
    /**
     * Unlike the game's commands, these take no leading slash and no target selector, and each one
     * acts on the single player.
     */
    private static final String USAGE = "commands: summon <entity id> <x> <y> <z> | setblock <x> <y> <z> <block id>[props] | give <item id> [count]"
            + " | use [<x> <y> <z>] | attack <entity id> | break <x> <y> <z> | enchant <enchantment id> | tp <x> <y> <z>"
            + " | gamemode <survival|creative|spectator> | tick [n] | entities | block <x> <y> <z> | reload | render | quit";
    private static boolean loaded;
    private static String modId;
    private static boolean clientUp;
    /** Each source's loot tables, loaded apart as the game reads each pack. */
    private static final Map<LootTableSource, class_60> LOOT = new EnumMap<>(LootTableSource.class);

    private final class_3218 world;
    private final class_3222 player;
    private final class_638 clientWorld;

    private StandInGame() {
        world = new class_3218();
        player = new class_3222(world);
        player.method_5808(0, 64, 0, 0, 0);
        world.method_8649(player);
        clientWorld = clientUp ? class_310.method_1551().joinServerWorld(world) : null;
    }

    /** Loads the mod once per JVM, then makes a fresh world with one player at 0 64 0. */
    public static synchronized StandInGame start() {
        if (!loaded) {
            loaded = true;
            loadMod();
        }
        return new StandInGame();
    }

    public class_3218 world() { return world; }

    public class_3222 player() { return player; }

    public class_638 clientWorld() { return clientWorld; }

    /** The table a source's loot holds for that id after MODIFY ran on it. */
    public static class_52 lootTable(LootTableSource source, class_2960 id) {
        class_60 manager = LOOT.get(source);
        return manager == null ? null : manager.method_367(id);
    }

    /** Server tick, then the client copy follows it and ticks. */
    public void tick(int n) {
        // Ticks run back to back with no wait between them, not 20 per second as in the game.
        for (int i = 0; i < n; i++) {
            world.method_18765(() -> true);
            if (clientWorld != null) class_310.method_1551().method_1574();
        }
    }

    /** Runs one typed command; returns what it printed (its own lines and the game's events). */
    public String command(String line) {
        StringBuilder out = new StringBuilder();
        Consumer<String> capture = l -> out.append(l).append('\n');
        Consumer<String> print = l -> {
            System.out.println(l);
            capture.accept(l);
        };
        GameLog.listen(capture);
        try {
            run(line.trim().split("\\s+"), print);
        } catch (BadCommand e) {
            print.accept(e.getMessage());
            print.accept(USAGE);
        } finally {
            GameLog.unlisten(capture);
        }
        return out.toString();
    }

    private void run(String[] a, Consumer<String> out) {
        switch (a[0]) {
            case "summon" -> {
                args(a, 5);
                class_1299<?> type = lookup(class_7923.field_41177, a[1], "entity");
                class_1297 entity = type.method_5883(world);
                if (entity == null) throw new BadCommand("cannot summon " + a[1]);
                entity.method_5808(num(a[2]), num(a[3]), num(a[4]), 0, 0);
                world.method_8649(entity);
            }
            case "setblock" -> {
                args(a, 5);
                world.method_8652(pos(a, 1), parseState(a[4]), 3);
            }
            // Unlike the game's /give, which adds the stack to the inventory, this replaces
            // whatever the main hand held.
            case "give" -> {
                if (a.length != 2 && a.length != 3) throw new BadCommand("give needs an item id and an optional count");
                class_1792 item = lookup(class_7923.field_41178, a[1], "item");
                player.method_6122(class_1268.field_5808, new class_1799(item, a.length == 3 ? (int) num(a[2]) : 1));
                out.accept("holding " + describe(player.method_6047()));
            }
            case "use" -> {
                if (a.length != 1) args(a, 4);
                class_1799 stack = player.method_6047();
                if (a.length != 1) {
                    class_2338 pos = pos(a, 1);
                    class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
                    class_2680 state = world.method_8320(pos);
                    class_1269 result = state.method_26204().method_9534(state, world, pos, player, class_1268.field_5808, hit);
                    if (!result.method_23665() && !stack.method_7960()) result = stack.method_7909().method_7884(new class_1838(player, class_1268.field_5808, hit));
                    out.accept("use on " + state + ": " + name(result) + ", holding " + describe(player.method_6047()));
                    // As in the game, a use that the block and the item on the block both pass on goes on as a use in the air.
                    if (result.method_23665() || stack.method_7960()) return;
                }
                class_1271<class_1799> result = stack.method_7909().method_7836(world, player, class_1268.field_5808);
                if (result.method_5466() != stack) player.method_6122(class_1268.field_5808, result.method_5466());
                out.accept("use: " + name(result.method_5467()) + ", holding " + describe(player.method_6047()));
            }
            // The nearest living entity of that type is hit at any distance, whereas the game lets
            // a player hit only what it looks at within reach.
            case "attack" -> {
                args(a, 2);
                class_1299<?> type = lookup(class_7923.field_41177, a[1], "entity");
                class_1297 nearest = null;
                for (class_1297 e : world.method_27909()) {
                    if (e.method_5864() == type && e.method_5805() && (nearest == null || player.method_5858(e) < player.method_5858(nearest))) nearest = e;
                }
                if (nearest == null) throw new BadCommand("no " + a[1] + " to attack");
                out.accept("player attacks #" + nearest.method_5628() + " with " + describe(player.method_6047()));
                player.method_7324(nearest);
            }
            case "break" -> {
                args(a, 4);
                class_2338 pos = pos(a, 1);
                class_2680 state = world.method_8320(pos);
                // Survival mining gets nowhere on a block whose breaking speed is 0; creative breaks at once, as in the game.
                if (!player.method_7337() && !state.method_26215() && state.method_26204().method_9594(state, player, world, pos) <= 0) {
                    out.accept(state + " does not break: breaking speed 0 with " + describe(player.method_6047()));
                    return;
                }
                String tool = describe(player.method_6047());
                // Survival breaking here happens at once, whereas in the game a block takes many
                // ticks of mining, paced by its breaking speed.
                out.accept(player.field_13974.method_14266(pos) ? "player broke " + state + " with " + tool : "nothing to break at " + a[1] + " " + a[2] + " " + a[3]);
            }
            // The level is always 1, whereas the game's /enchant takes a level as an argument.
            case "enchant" -> {
                args(a, 2);
                class_1887 enchantment = lookup(class_7923.field_41176, a[1], "enchantment");
                class_1799 stack = player.method_6047();
                if (stack.method_7960()) throw new BadCommand("the player holds no item");
                if (!enchantment.method_8192(stack) || class_1890.method_8225(enchantment, stack) > 0) throw new BadCommand(describe(stack) + " cannot support that enchantment");
                stack.method_7978(enchantment, 1);
                out.accept("applied " + a[1] + " 1 to " + describe(stack));
            }
            // Unlike the game's /reload, which reloads data packs, this command only re-creates
            // entities.
            case "reload" -> {
                args(a, 1);
                // As when the world is left and entered again: each entity (the player aside, whom the game saves apart) is
                // written to NBT and unloaded, then made again by its type and read from that NBT.
                List<Map.Entry<class_1299<?>, class_2487>> saved = new ArrayList<>();
                for (class_1297 e : world.method_27909()) {
                    if (e == player) continue;
                    saved.add(Map.entry(e.method_5864(), e.method_5647(new class_2487())));
                    e.method_31745(class_1297.class_5529.field_27000);
                }
                for (Map.Entry<class_1299<?>, class_2487> e : saved) {
                    class_1297 entity = e.getKey().method_5883(world);
                    entity.method_5651(e.getValue());
                    world.method_8649(entity);
                }
                out.accept("reloaded " + saved.size() + " entities");
            }
            case "tp" -> {
                args(a, 4);
                player.method_5808(num(a[1]), num(a[2]), num(a[3]), player.method_36454(), player.method_36455());
                out.accept("player at " + xyz(player));
            }
            case "gamemode" -> {
                args(a, 2);
                // Adventure mode, which the game also has, is not offered.
                class_1934 mode = switch (a[1]) {
                    case "survival" -> class_1934.field_9215;
                    case "creative" -> class_1934.field_9220;
                    case "spectator" -> class_1934.field_9219;
                    default -> throw new BadCommand("unknown game mode " + a[1]);
                };
                player.method_7336(mode);
                out.accept("game mode " + a[1]);
            }
            case "tick" -> {
                if (a.length > 2) throw new BadCommand("tick takes one count");
                tick(a.length == 2 ? (int) num(a[1]) : 1);
            }
            case "entities" -> {
                args(a, 1);
                for (class_1297 e : world.method_27909()) out.accept(describe(e));
            }
            case "block" -> {
                args(a, 4);
                out.accept(world.method_8320(pos(a, 1)).toString());
            }
            case "render" -> {
                args(a, 1);
                if (clientWorld == null) throw new BadCommand("the client is not up");
                class_310.method_1551().method_1523(true);
            }
            default -> throw new BadCommand("unknown command " + a[0]);
        }
    }

    /** A mistyped command line: its message, then the usage, and the game goes on. */
    private static class BadCommand extends RuntimeException {
        BadCommand(String message) {
            super(message);
        }
    }

    private static String name(class_1269 result) {
        return switch (result) {
            case field_5812 -> "success";
            case field_21466 -> "consume";
            case field_5811 -> "pass";
            case field_5814 -> "fail";
        };
    }

    private static void args(String[] a, int n) {
        if (a.length != n) throw new BadCommand(a[0] + " takes " + (n - 1) + " argument(s)");
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new BadCommand("not a number: " + s);
        }
    }

    private static class_2338 pos(String[] a, int from) {
        return new class_2338((int) Math.floor(num(a[from])), (int) Math.floor(num(a[from + 1])), (int) Math.floor(num(a[from + 2])));
    }

    private static <T> T lookup(class_2378<T> registry, String id, String kind) {
        class_2960 key = class_2960.method_12829(id);
        if (key == null || !registry.method_10250(key)) throw new BadCommand("unknown " + kind + " " + id);
        return registry.method_10223(key);
    }

    /** {@code block id[prop=value,...]}. */
    private static class_2680 parseState(String text) {
        int open = text.indexOf('[');
        class_2680 state = lookup(class_7923.field_41175, open < 0 ? text : text.substring(0, open), "block").method_9564();
        if (open < 0) return state;
        if (!text.endsWith("]")) throw new BadCommand("block properties end with ]");
        for (String pair : text.substring(open + 1, text.length() - 1).split(",")) {
            String[] kv = pair.split("=");
            class_2769<?> property = kv.length == 2 ? state.method_26204().method_9595().method_11663(kv[0]) : null;
            if (property == null) throw new BadCommand("unknown property " + pair);
            state = with(state, property, kv[1]);
        }
        return state;
    }

    private static <V extends Comparable<V>> class_2680 with(class_2680 state, class_2769<V> property, String value) {
        V parsed = property.method_11900(value).orElseThrow(() -> new BadCommand("bad value " + value));
        return state.method_11657(property, parsed);
    }

    private static String describe(class_1799 stack) {
        return stack.method_7960() ? "nothing" : stack.method_7947() + " " + class_7923.field_41178.method_10221(stack.method_7909());
    }

    private static String xyz(class_1297 e) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", e.method_23317(), e.method_23318(), e.method_23321());
    }

    private static String describe(class_1297 e) {
        StringBuilder s = new StringBuilder("#" + e.method_5628() + " " + class_1299.method_5890(e.method_5864()) + " at " + xyz(e));
        if (e instanceof class_1309 living) s.append(" health ").append(living.method_6032());
        if (e instanceof class_1542 item) s.append(" item ").append(describe(item.method_6983()));
        class_1309 target = e instanceof class_1308 mob ? mob.method_5968() : null;
        s.append(" target ").append(target == null ? "-" : "#" + target.method_5628());
        s.append(" vehicle ").append(e.method_5854() == null ? "-" : "#" + e.method_5854().method_5628());
        if (e instanceof class_1309 living) {
            List<String> effects = new ArrayList<>();
            for (class_1293 effect : living.method_6026()) {
                effects.add(class_7923.field_41174.method_10221(effect.method_5579()) + " " + effect.method_5578() + " " + effect.method_5584() + "t");
            }
            s.append(" effects ").append(effects.isEmpty() ? "-" : String.join(", ", effects));
        }
        return s.toString();
    }

    // Start: entrypoints, creative tabs, loot tables, counts.

    private static void loadMod() {
        JsonObject mod;
        // Only the first fabric.mod.json on the classpath is read, so only one mod loads, unlike
        // Fabric Loader, which loads every mod it finds.
        try (Reader reader = new InputStreamReader(StandInGame.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
        modId = mod.get("id").getAsString();
        System.out.println("loading mod " + modId);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (String name : entrypoints(entrypoints, "main")) ((ModInitializer) instantiate(name)).onInitialize();
        // Unlike Fabric Loader, where a failing entrypoint stops the game, a client entrypoint
        // that throws here leaves the server side running, while a main entrypoint that throws
        // still ends start().
        try {
            for (String name : entrypoints(entrypoints, "client")) ((ClientModInitializer) instantiate(name)).onInitializeClient();
            clientUp = true;
        } catch (RuntimeException | LinkageError e) {
            System.out.println("client side not up (" + e + "); running the server side only");
        }
        buildCreativeTabs();
        loadLootTables();
        printCounts();
    }

    private static List<String> entrypoints(JsonObject entrypoints, String side) {
        List<String> names = new ArrayList<>();
        JsonArray list = entrypoints == null ? null : entrypoints.getAsJsonArray(side);
        if (list != null) for (JsonElement e : list) names.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
        return names;
    }

    private static Object instantiate(String name) {
        try {
            // Only a public no-argument constructor is used, whereas Fabric's default adapter also
            // accepts a Class::field or Class::method reference, and an object entry's adapter key
            // is ignored here.
            return Class.forName(name).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entrypoint " + name, e);
        }
    }

    /** Each tab gets its vanilla entries, then its ItemGroupEvents listeners; every entry they add is printed. */
    private static void buildCreativeTabs() {
        for (class_1761 tab : class_7706.method_47341()) {
            List<class_1792> vanilla = tab.vanillaEntries();
            FabricItemGroupEntries entries = new FabricItemGroupEntries(vanilla);
            for (ItemGroupEvents.ModifyEntries listener : ItemGroupEvents.modifyEntriesEvent(tab).listeners()) listener.modifyEntries(entries);
            List<class_1792> built = entries.getEntries();
            for (int i = 0; i < built.size(); i++) {
                if (vanilla.contains(built.get(i))) continue;
                Object after = i == 0 ? "the start" : class_7923.field_41178.method_10221(built.get(i - 1));
                System.out.println("creative tab " + tab + ": " + class_7923.field_41178.method_10221(built.get(i)) + " after " + after);
            }
            tab.setEntries(built);
        }
    }

    /**
     * Only these two tables are loaded, once per JVM, while the game loads every table from the
     * active data packs and loads them again on each reload.
     */
    private static void loadLootTables() {
        class_3300 resources = new class_3300() {};
        // The game's own ice-box table, and a data pack's table with the same id.
        loadLootTable(resources, LootTableSource.VANILLA, class_39.field_38439,
                class_52.method_324().method_336(class_55.method_347().method_351(class_77.method_411(class_1802.field_8543))));
        loadLootTable(resources, LootTableSource.DATA_PACK, class_39.field_38439,
                class_52.method_324().method_336(class_55.method_347().method_351(class_77.method_411(class_1802.field_8606))));
    }

    private static void loadLootTable(class_3300 resources, LootTableSource source, class_2960 id, class_52.class_53 builder) {
        class_60 manager = LOOT.computeIfAbsent(source, s -> new class_60());
        for (LootTableEvents.Modify listener : LootTableEvents.MODIFY.listeners()) listener.modifyLootTable(resources, manager, id, builder, source);
        class_52 table = builder.method_338();
        manager.field_970.put(id, table);
        System.out.println("loot table " + id + " from " + source + ": " + table.field_943);
    }

    private static void printCounts() {
        System.out.println(modId + " registered: "
                + countSounds() + " sound events (" + modId + ".*), "
                + count(class_7923.field_41175) + " blocks, "
                + countItems(true) + " block items, "
                + count(class_7923.field_41181) + " block-entity types, "
                + countItems(false) + " other items, "
                + count(class_7923.field_41177) + " entity types ("
                + countWithAttributes() + " with default attributes), "
                + count(class_7923.field_41174) + " effects");
    }

    private static int count(class_2378<?> registry) {
        int n = 0;
        for (class_2960 id : registry.method_10235()) if (id.method_12836().equals(modId)) n++;
        return n;
    }

    /** The mod registers its sounds by a plain name ({@code melnorel.hiss}), which the registry keeps in the default namespace. */
    private static int countSounds() {
        int n = 0;
        for (class_2960 id : class_7923.field_41172.method_10235()) if (id.method_12832().startsWith(modId + ".")) n++;
        return n;
    }

    private static int countItems(boolean blockItems) {
        int n = 0;
        for (class_2960 id : class_7923.field_41178.method_10235()) {
            if (id.method_12836().equals(modId) && class_7923.field_41178.method_10223(id) instanceof class_1747 == blockItems) n++;
        }
        return n;
    }

    private static int countWithAttributes() {
        int n = 0;
        for (class_2960 id : class_7923.field_41177.method_10235()) {
            if (id.method_12836().equals(modId) && class_5135.method_26875(class_7923.field_41177.method_10223(id))) n++;
        }
        return n;
    }
}
