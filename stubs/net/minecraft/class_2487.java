// Stand-in for the game's NbtCompound (Yarn: net.minecraft.nbt.NbtCompound); members this mod uses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named values: numbers, strings, lists, arrays and nested compounds, as NBT holds them. */
public class class_2487 {
    /**
     * A null string is stored and read back as empty; the game's putString throws on null.
     */
    final Map<String, Object> values = new LinkedHashMap<>();

    // contains
    public boolean method_10545(java.lang.String key) { return values.containsKey(key); }
    // putFloat
    public void method_10548(java.lang.String key, float v) { values.put(key, v); }
    // getInt
    public int method_10550(java.lang.String key) { return number(key).intValue(); }
    // putBoolean (stored as a byte, as the game does)
    public void method_10556(java.lang.String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    // getString
    public java.lang.String method_10558(java.lang.String key) { return values.get(key) instanceof String s ? s : ""; }
    // putInt
    public void method_10569(java.lang.String key, int v) { values.put(key, v); }
    // getBoolean
    public boolean method_10577(java.lang.String key) { return number(key).byteValue() != 0; }
    // putString
    public void method_10582(java.lang.String key, java.lang.String v) { values.put(key, v); }
    // getFloat
    public float method_10583(java.lang.String key) { return number(key).floatValue(); }
    // putDouble
    public void method_10549(java.lang.String key, double v) { values.put(key, v); }
    // getDouble
    public double method_10574(java.lang.String key) { return number(key).doubleValue(); }
    // put (a nested compound)
    public void method_10566(java.lang.String key, class_2487 v) { values.put(key, v); }
    // getCompound: the nested compound, or an empty one
    public class_2487 method_10562(java.lang.String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
    // copy
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2487 c ? c.method_10553() : v));
        return copy;
    }

    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && java.util.Objects.deepEquals(c.values, values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    /**
     * Java map text, not the game's SNBT.
     */
    @Override
    public String toString() { return values.toString(); }
}
