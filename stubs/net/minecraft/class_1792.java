// Stand-in for the game's Item (Yarn: net.minecraft.item.Item); members this mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    // BLOCK_ITEMS: block -> the item that places it
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1792.class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
    }

    // asItem
    @Override
    public class_1792 method_8389() { return this; }

    // fromBlock
    public static class_1792 method_7867(class_2248 block) {
        return field_8003.getOrDefault(block, class_1802.field_8162);
    }

    // use: what the item does when used in the air; by default nothing
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    // useOnBlock: what the item does when used on a block; by default nothing
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    // inventoryTick: called every tick for each stack the entity carries or wears
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { }

    // isSuitableFor: whether this item harvests a block that requires a tool
    public boolean method_7856(class_2680 state) { return false; }

    // getMiningSpeedMultiplier
    public float method_7865(class_1799 stack, class_2680 state) { return 1.0F; }

    // getMaxCount
    public int method_7882() { return maxCount; }
    // getMaxDamage
    public int method_7841() { return maxDamage; }
    // isDamageable
    public boolean method_7846() { return maxDamage > 0; }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        // This prints the full namespaced id; the game's Item prints only the path.
        return id == null ? super.toString() : id.toString();
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_1814 rarity = class_1814.field_8906;

        // maxCount
        public class_1792.class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
        // maxDamage: a damageable item stacks to one
        public class_1792.class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }
        // maxDamageIfAbsent
        public class_1792.class_1793 method_7898(int maxDamage) {
            return this.maxDamage == 0 ? method_7895(maxDamage) : this;
        }
        // rarity
        public class_1792.class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
