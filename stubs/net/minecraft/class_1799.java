// Stand-in for the game's ItemStack (Yarn: net.minecraft.item.ItemStack); members this mod uses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    // EMPTY
    public static final class_1799 field_8037 = new class_1799((class_1935) null);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;
    private final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        // A damageable stack keeps its damage in its NBT from the start, as the game's does.
        if (this.item != null && this.item.method_7846()) method_7974(damage());
    }

    // isEmpty
    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }
    // getItem
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    // isOf
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    // getCount
    public int method_7947() { return method_7960() ? 0 : count; }
    // setCount
    public void method_7939(int count) { this.count = count; }
    // increment
    public void method_7933(int amount) { method_7939(count + amount); }
    // decrement
    public void method_7934(int amount) { method_7933(-amount); }
    // getMaxCount
    public int method_7914() { return method_7909().method_7882(); }

    // copy
    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.enchantments.putAll(enchantments);
        if (nbt != null) copy.nbt = nbt.method_10553();
        return copy;
    }

    // getNbt: null until something creates it
    public class_2487 method_7969() { return nbt; }
    // getOrCreateNbt
    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    // isDamageable
    public boolean method_7963() { return !method_7960() && item.method_7846(); }
    // setDamage
    public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }
    private int damage() { return nbt == null ? 0 : nbt.method_10550("Damage"); }
    // getMaxDamage
    public int method_7936() { return method_7909().method_7841(); }
    // damage: adds the damage; true when the stack is worn out (the caller then breaks it)
    public boolean method_7970(int amount, class_5819 random, class_3222 player) {
        // The random and player go unused here; the game lets Unbreaking skip some of the damage
        // by chance and triggers the player's durability criterion.
        if (!method_7963() || amount <= 0) return false;
        method_7974(damage() + amount);
        return damage() >= method_7936();
    }

    // writeNbt: id, count, tag and enchantments
    public class_2487 method_7953(class_2487 nbt) {
        nbt.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        // Count is written as an int here, while the game stores it as a byte.
        nbt.method_10569("Count", method_7947());
        if (this.nbt != null) nbt.method_10566("tag", this.nbt.method_10553());
        int i = 0;
        // The game keeps enchantments in the stack's own tag as an Enchantments list; this stub
        // holds them in a separate map and writes them as numbered keys beside the tag.
        for (Map.Entry<class_1887, Integer> e : enchantments.entrySet()) {
            nbt.method_10582("Enchantment" + i, class_7923.field_41176.method_10221(e.getKey()).toString());
            nbt.method_10569("Level" + i++, e.getValue());
        }
        nbt.method_10569("EnchantmentCount", i);
        return nbt;
    }

    // fromNbt
    public static class_1799 method_7915(class_2487 nbt) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(nbt.method_10558("id"))), nbt.method_10550("Count"));
        if (nbt.method_10545("tag")) stack.nbt = nbt.method_10562("tag").method_10553();
        for (int i = 0; i < nbt.method_10550("EnchantmentCount"); i++) {
            stack.method_7978(class_7923.field_41176.method_10223(new class_2960(nbt.method_10558("Enchantment" + i))), nbt.method_10550("Level" + i));
        }
        return stack;
    }

    // addEnchantment
    public void method_7978(class_1887 enchantment, int level) { enchantments.put(enchantment, level); }
    int enchantmentLevel(class_1887 enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    // inventoryTick
    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) item.method_7888(this, world, entity, slot, selected);
    }
    // getMiningSpeedMultiplier
    public float method_7924(class_2680 state) { return method_7909().method_7865(this, state); }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
