// Stand-in for the game's ArmorItem (Yarn: net.minecraft.item.ArmorItem); members this mod uses.
package net.minecraft;

/** Armor for one equipment slot; using it puts it on (with its material's sound) when that slot is empty. */
public class class_1738 extends class_1792 {
    private final class_1741 material;
    private final class_1304 slot;

    public class_1738(class_1741 material, class_1304 slot, class_1792.class_1793 settings) {
        super(settings.method_7898(material.method_7696(slot)));
        this.material = material;
        this.slot = slot;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!user.method_6118(slot).method_7960()) return class_1271.method_22431(stack);
        user.method_5673(slot, stack.method_7972());
        world.method_8465(null, user.method_23317(), user.method_23318(), user.method_23321(), material.method_7698(), user.method_5634(), 1.0F, 1.0F);
        stack.method_7939(0);
        return class_1271.method_29237(stack, world.field_9236);
    }
}
